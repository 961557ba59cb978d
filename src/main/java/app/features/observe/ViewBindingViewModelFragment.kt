package app.features.observe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingViewModelFragment<VB : ViewBinding, V:AppViewModel> : PermissionRequester<V>() {

    var binding: VB? = null

    protected fun inflateBinding(
        container: ViewGroup?,
        viewBindingProvider: (LayoutInflater, ViewGroup?, Boolean) -> VB,
        isContentEmpty: Boolean = false
    ): View {
        val inflater = layoutInflater
        // The root is not added to container here; isContentEmpty tells wrapWithLoading to add a
        // loading layout.
        binding = viewBindingProvider(inflater, container, false)
        val context = inflater.context
        return wrapWithLoading(context, binding!!.root, 0, isContentEmpty)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view so destroyed views are not kept by the fragment.
        binding = null
    }

    companion object {
        /** The static form the screens call: inflates into fragment's binding. */
        fun <VB : ViewBinding> inflateBinding(
            fragment: ViewBindingViewModelFragment<VB, *>,
            container: ViewGroup?,
            viewBindingProvider: (LayoutInflater, ViewGroup?, Boolean) -> VB,
            isContentEmpty: Boolean = false
        ): View = fragment.inflateBinding(container, viewBindingProvider, isContentEmpty)
    }
}
