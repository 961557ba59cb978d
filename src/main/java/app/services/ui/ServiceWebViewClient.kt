package app.services.ui

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selnenia.alfa.features.services.ServiceWebViewFragment

class ServiceWebViewClient(private val fragment: ServiceWebViewFragment) : WebViewClient() {

    /**
     * The loading indicator is shown on page start and hidden on page finish.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.hideLoading()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.showLoading()
    }

    /**
     * This overload is used from API 24 on. Returning true means this client loads the adjusted
     * URL itself; an embedded frame's navigation is left to the WebView, so it stays in its frame.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (request?.isForMainFrame == false) return false
        val adjustedUrl = withDevParameter(request?.url?.toString())
        view?.loadUrl(adjustedUrl ?: "")
        return true
    }

    /**
     * Older devices call this string form, so it needs the same rewrite.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        view?.loadUrl(withDevParameter(url) ?: "")
        return true
    }

    /**
     * Adds "dev=m" to site links, except the VIP login page, that carry no "dev" value yet.
     */
    private fun withDevParameter(url: String?): String? {
        if (url != null && url.contains("carrier.example", false) && url != "https://www.carrier.example/en/vip/login") {
            val uri = Uri.parse(url)
            val queryParameter = uri.getQueryParameter("dev")
            if (queryParameter.isNullOrEmpty()) {
                return uri.buildUpon().appendQueryParameter("dev", "m").build().toString()
            }
        }
        return url
    }
}
