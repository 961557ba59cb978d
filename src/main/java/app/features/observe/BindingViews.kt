package app.features.observe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** The screen's view from its binding: [ViewBindingFragment.inflateBinding] in the form the eSIM screens call. */
fun <VB : ViewBinding> ViewBindingFragment<VB, *>.getView(
    container: ViewGroup?,
    viewBindingProvider: (LayoutInflater, ViewGroup?, Boolean) -> VB
): View = inflateBinding(container, viewBindingProvider)
