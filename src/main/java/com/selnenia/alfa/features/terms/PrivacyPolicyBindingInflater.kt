/*
 * Builds the privacy-policy binding from its layout, whose root view must itself be a WebView; the
 * fragment hands the shared INFLATER to inflateBinding.
 */
package com.selnenia.alfa.features.terms

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import app.binding.DualWebAltBinding
import com.selnenia.alfa.R
import kotlin.Function3

class PrivacyPolicyBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DualWebAltBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): DualWebAltBinding {
        val v = inflater.inflate(R.layout.fragment_privacy_policy, parent, false)
        // The view is inflated detached and added here by hand, so a true attach needs a non-null
        // parent.
        if (attach) parent!!.addView(v)
        if (v == null) throw NullPointerException("rootView")
        return DualWebAltBinding(v as WebView, v)
    }

    companion object {
        val INFLATER = PrivacyPolicyBindingInflater()
    }
}
