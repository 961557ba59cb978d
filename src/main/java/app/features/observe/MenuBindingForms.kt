package app.features.observe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** The menu screens' binding inflation under the name they call it by. */
fun <VB : ViewBinding> ViewBindingMenuFragment<VB, *>.inflateMenuBinding(
    container: ViewGroup?,
    viewBindingProvider: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    isContentEmpty: Boolean = false,
): View = ViewBindingMenuFragment.inflateBinding(this, container, viewBindingProvider, isContentEmpty)
