package fragmentkit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.features.observe.ViewBindingLifecycleFragment
import app.features.observe.ViewBindingMenuFragment

/** The binding fragments' inflateBinding in the static form the shop screens call it. */
fun <VB : ViewBinding> inflateBindingView(
    fragment: ViewBindingLifecycleFragment<VB, *>,
    container: ViewGroup?,
    viewBindingProvider: (LayoutInflater, ViewGroup?, Boolean) -> VB,
): View {
    val inflater = fragment.layoutInflater
    val binding = viewBindingProvider(inflater, container, false)
    fragment.binding = binding
    // As the fragment's own inflateBinding: always wrapped in a loading layout.
    return fragment.wrapWithLoading(inflater.context, binding.root, 0, true)
}

/**
 * The menu fragments' inflateBinding; defaultMask is the default-argument mask of the
 * decompiled call and changes nothing, since every argument is passed.
 */
fun <VB : ViewBinding> inflateMenuBindingView(
    fragment: ViewBindingMenuFragment<VB, *>,
    container: ViewGroup?,
    viewBindingProvider: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    isContentEmpty: Boolean,
    @Suppress("UNUSED_PARAMETER") defaultMask: Int,
): View {
    val inflater = fragment.layoutInflater
    val binding = viewBindingProvider(inflater, container, false)
    fragment.binding = binding
    return fragment.wrapWithLoading(inflater.context, binding.root, 0, isContentEmpty)
}
