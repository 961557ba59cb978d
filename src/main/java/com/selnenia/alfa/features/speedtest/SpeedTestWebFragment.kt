/*
 * Shows the speed test page in a WebView. The view is inflated through a view binding, and once
 * the view exists the WebView is configured, given a SpeedTestWebViewClient built with this
 * fragment, and pointed at the base_url string. The view model is a SpeedTestWebPresenter scoped
 * to the host activity.
 */
package com.selnenia.alfa.features.speedtest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import app.features.observe.BaseViewModel
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentSpeedTestWebBinding
import web.client.SpeedTestWebViewClient as SpeedTestWebClient
import web.client.SpeedTestWebPresenter
import web.client.WebFragment

class SpeedTestWebFragment: WebFragment() {
    override val layoutId: Int
        get() = 2131689477
    override fun getAnalyticsScreenName(): String =
        "SpeedTestScreen"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflateBinding(container, FragmentSpeedTestWebBinding::inflate, true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentSpeedTestWebBinding?)?.apply {
            firstWebView.settings.apply {
                javaScriptEnabled = true
                allowFileAccess = false
                builtInZoomControls = false
                setSupportZoom(false)
                setSupportMultipleWindows(false)
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            firstWebView.webViewClient = SpeedTestWebClient(this@SpeedTestWebFragment)
            firstWebView.loadUrl(getString(R.string.base_url))
        }

    }

    /**
     * Returns null when the fragment is not attached. Otherwise the presenter is shared with
     * anything else that uses the same activity scope.
     */
    override fun obtainViewModel(): BaseViewModel? =
        activity?.let { ViewModelProvider(it)[SpeedTestWebPresenter::class.java] }
    override val isBackHandled: Boolean
        get() = true

}
