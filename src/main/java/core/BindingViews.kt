package core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.features.observe.ViewBindingFragment

/** ViewBindingFragment.inflateBinding with its defaults, as an extension the screens call. */
fun <VB : ViewBinding> ViewBindingFragment<VB, *>.inflateBindingView(
    container: ViewGroup?,
    viewBindingProvider: (LayoutInflater, ViewGroup?, Boolean) -> VB,
): View {
    val inflater = layoutInflater
    val inflated = viewBindingProvider(inflater, container, false)
    binding = inflated
    // isContentEmpty defaults to false: no loading layout.
    return wrapWithLoading(inflater.context, inflated.root, 0, false)
}
