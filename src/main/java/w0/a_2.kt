/*
 * j looks for id below rootView, not at rootView itself, giving null when absent.
 */
package w0

import android.view.View
import androidx.viewbinding.ViewBindings

/** androidx.viewbinding.ViewBindings; j is findChildViewById. */
object a_2 {
    @JvmStatic
    fun <T : View> j(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
