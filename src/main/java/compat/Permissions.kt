/*
 * A permission check callable from Java and Kotlin.
 */
package compat

import android.content.Context
import androidx.core.content.ContextCompat

/** Permission checks: check is ContextCompat.checkSelfPermission. */
object Permissions {
    /**
     * Returns PERMISSION_GRANTED or PERMISSION_DENIED. JvmStatic lets Java call it without
     * INSTANCE.
     */
    @JvmStatic
    fun check(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
