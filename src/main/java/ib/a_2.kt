/*
 * Forwards the context to Hilt's FragmentGetContextFix check, exposed as a static method for Java
 * callers.
 */
package ib

import android.content.Context
import dagger.hilt.android.flags.FragmentGetContextFix

/** dagger.hilt.android.flags.FragmentGetContextFix; a is isFragmentGetContextFixDisabled. */
object a_2 {
    @JvmStatic
    fun a(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
}
