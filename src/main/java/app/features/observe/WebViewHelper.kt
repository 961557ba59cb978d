/*
 * Fragment extensions for dial and mail intents, keyboard hiding and WebView dialogs.
 * setupWebViewClient installs a FragmentWebViewClient whose table sends tel: links to the dialer,
 * mailto: links to mail and everything else to NavigationHelper, so dialog WebViews never navigate
 * in place. The two dialog helpers differ only in loading HTML or a URL.
 */
package app.features.observe

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.FrameLayout
import app.injection2.BaseFragment
import com.selnenia.alfa.R

/**
 * The whole tel: or mailto: URL is parsed as the intent data, so its scheme selects the handling
 * app.
 */
fun BaseFragment<*>.dial(url: String) {
    startActivity(Intent("android.intent.action.DIAL", Uri.parse(url)))
}

fun BaseFragment<*>.sendMail(url: String) {
    startActivity(Intent("android.intent.action.SENDTO", Uri.parse(url)))
}

fun BaseFragment<*>.hideKeyboard() {
    val imm = activity?.getSystemService("input_method") as InputMethodManager?
    val focusedView = activity?.currentFocus ?: View(activity)
    imm?.hideSoftInputFromWindow(focusedView.windowToken, 0)
}

fun BaseFragment<*>.setupWebViewClient(webView: WebView?) {
    // A null view is ignored.
    if (webView != null) {
        webView.webViewClient = FragmentWebViewClient(
            { interceptors ->
                interceptors.interceptors += TelUrlPredicate.TEL_PREDICATE to DialUrlHandler(this@setupWebViewClient)
                interceptors.interceptors += MailtoUrlPredicate.MAILTO_PREDICATE to MailUrlHandler(this@setupWebViewClient)
                interceptors.fallbackHandler = DefaultUrlHandler(this@setupWebViewClient)
            },
        )
    }
}

fun BaseFragment<*>.showHtmlDialog(html: String?) {
    val view = layoutInflater.inflate(R.layout.dialog_webview_main, FrameLayout(requireActivity()), false)
    (view.findViewById<View>(R.id.webView) as WebView?)?.apply {
        // File access is turned off before any content loads.
        settings.allowFileAccess = false
        setupWebViewClient(this)
        // A null html loads an empty page.
        loadHtml(html ?: "")
    }
    val builder = m7.b_2(requireActivity(), 0)
    builder.n(R.string.menu_help_desk)
    builder.o(view).i(R.string.dialog_action_ok, null).f()
}

fun BaseFragment<*>.showUrlDialog(url: String?) {
    val view = layoutInflater.inflate(R.layout.dialog_webview_main, FrameLayout(requireActivity()), false)
    (view.findViewById<View>(R.id.webView) as WebView?)?.apply {
        settings.allowFileAccess = false
        setupWebViewClient(this)
        loadUrl(url)
    }
    val builder = m7.b_2(requireActivity(), 0)
    builder.n(R.string.menu_help_desk)
    builder.o(view).i(R.string.dialog_action_ok, null).f()
}

fun BaseFragment<*>.clearWebCache() {
    // The WebView cache is shared by the whole app, so any WebView instance clears it.
    WebView(requireContext()).clearCache(true)
}
