package app.features.observe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingMenuFragment<VB : ViewBinding, V:AppViewModel> : BaseMenuFragment<V>() {

    var binding: VB? = null

    protected fun inflateBinding(
        container: ViewGroup?,
        viewBindingProvider: (LayoutInflater, ViewGroup?, Boolean) -> VB,
        isContentEmpty: Boolean = false
    ): View {
        val inflater = layoutInflater
        // Inflated unattached; isContentEmpty tells wrapWithLoading to add a loading layout.
        binding = viewBindingProvider(inflater, container, false)
        val context = inflater.context
        return wrapWithLoading(context, binding!!.root, 0, isContentEmpty)
    }

    /** The call-us action: opens the dialer, the number left for the user to enter. */
    fun call() {
        startActivity(android.content.Intent(android.content.Intent.ACTION_DIAL))
    }

    /** The host activity with its toolbar; null outside an app BaseActivity. */
    val toolbarHost: app.injection2.BaseActivity?
        get() = activity as? app.injection2.BaseActivity

    /** Leaves the screen through its NavController, as the go-back menu item asks. */
    fun navigateBack() {
        navigation.NavigationHelper.from(this).navigateBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so the binding does not outlive the view hierarchy it refers to.
        binding = null
    }

    companion object {
        /** The static form the screens call: inflates into fragment's binding. */
        fun <VB : ViewBinding> inflateBinding(
            fragment: ViewBindingMenuFragment<VB, *>,
            container: ViewGroup?,
            viewBindingProvider: (LayoutInflater, ViewGroup?, Boolean) -> VB,
            isContentEmpty: Boolean = false
        ): View = fragment.inflateBinding(container, viewBindingProvider, isContentEmpty)
    }
}
