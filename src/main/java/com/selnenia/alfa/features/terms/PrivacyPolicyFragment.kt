/*
 * Shows the privacy policy in a WebView below the action bar. onCreateView inflates the binding
 * through the shared inflater. onViewCreated then configures the web view and loads a URL built
 * from a template and the stored app language. onViewReady shows the bar, sets its title and
 * clears its subtitle.
 */
package com.selnenia.alfa.features.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.PrivacyPolicyWebViewClient
import app.base.ViewBindingFragment
import app.binding.DualWebAltBinding
import app.features.observe.BaseViewModel
import app.network.ApiUrls
import com.selnenia.alfa.R
import repository.SettingsStore
import java.util.Locale
import javax.inject.Inject

class PrivacyPolicyFragment : ViewBindingFragment<DualWebAltBinding, BaseViewModel>() {
    override fun getAnalyticsScreenName(): String = "PrivacyPolicy"

    @Inject
    lateinit var session: SettingsStore

    override fun onViewReady() {
        actionBar?.show()
        actionBar?.setTitle(R.string.privacy_policy_title)
        actionBar?.setSubtitle("")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(container, PrivacyPolicyBindingInflater.INFLATER, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyActionBarMargin(view)
        this.binding?.let { b ->
            val wbSettings = b.secondWebView.settings
            wbSettings.javaScriptEnabled = true
            wbSettings.allowFileAccess = false
            wbSettings.builtInZoomControls = false
            wbSettings.setSupportZoom(false)
            wbSettings.setSupportMultipleWindows(false)
            b.secondWebView.webViewClient = PrivacyPolicyWebViewClient(this)
            // Locale.ENGLISH keeps any number formatting in the template independent of the device
            // locale, and the session's app language fills the template's placeholder.
            b.secondWebView.loadUrl(String.format(Locale.ENGLISH, ApiUrls.WebUrls.privacyPolicyUrl, session.getAppLanguage()))
        }
    }

    override fun handleBackPress(): Boolean {
        return true
    }
}
