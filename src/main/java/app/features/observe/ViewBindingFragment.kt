package app.features.observe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<VB : ViewBinding, V:BaseViewModel> : ContactsPermissionRequester<V>() {

    var binding: VB? = null

    /** The options menu resource the screen names; 0 when it has none. */
    open val layoutId: Int get() = 0

    fun inflateBinding(
        container: ViewGroup?,
        viewBindingProvider: (LayoutInflater, ViewGroup?, Boolean) -> VB,
        isContentEmpty: Boolean = false
    ): View {
        val inflater = layoutInflater
        // False keeps the root out of container here; the flag tells wrapWithLoading to add a loading layout.
        binding = viewBindingProvider(inflater, container, false)
        val context = inflater.context
        return wrapWithLoading(context, binding!!.root, 0, isContentEmpty)
    }

    /** Keeps the subscription until the fragment's disposables are released. */
    fun io.reactivex.rxjava3.disposables.Disposable.untilDestroyView() = addDisposable(this)

    /** The contact-us action of the menus: opens the dialer for the user to call. */
    fun showContactDialog() {
        startActivity(android.content.Intent(android.content.Intent.ACTION_DIAL))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding holds views that die with the view while the fragment may live on, so it is
        // null outside the view's lifetime.
        binding = null
    }
}
