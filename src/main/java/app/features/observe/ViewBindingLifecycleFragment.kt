/*
 * Lifecycle fragment that inflates a view binding without attaching it and keeps it in binding. It
 * returns the root passed through wrapWithLoading, always with the content-empty flag set to true,
 * and clears the binding when the view is destroyed.
 */
package app.features.observe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingLifecycleFragment<VB : ViewBinding, V:AppViewModel> : BaseLifecycleFragment<V>() {

    var binding: VB? = null

    protected fun inflateBinding(
        container: ViewGroup?,
        viewBindingProvider: (LayoutInflater, ViewGroup?, Boolean) -> VB
    ): View {
        val inflater = layoutInflater
        binding = viewBindingProvider(inflater, container, false)
        val context = inflater.context
        // The !! cannot fail here because binding was assigned on the line before.
        return wrapWithLoading(context, binding!!.root, 0, true)
    }

    /** Called by the screens once their views are set up: the loading layout shows the content. */
    protected open fun onSetupFinished() = hideLoadingLayout()

    /**
     * This is final, so subclasses cannot override it. binding is null after this runs, so use it
     * only between inflation and view destruction.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
