package app.views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks up a view by id among a root's children, as the view bindings do. */
object ViewFinder {

    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun <T : View> find(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)
}
