package web.client

import app.features.observe.dial
import app.features.observe.sendMail
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selnenia.alfa.features.speedtest.SpeedTestWebFragment

/**
 * Keeps every navigation inside the WebView and reports each page start and finish to the
 * fragment.
 */
class SpeedTestWebViewClient(val fragment: SpeedTestWebFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        fragment.onPageLoadFinished()
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        fragment.onPageLoadStarted()
        super.onPageStarted(view, url, favicon)
    }

    /**
     * String overload, called on older API levels. Returning true means this client handles every
     * URL, including the ones it reloads itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // The tel: and mailto: schemes go to the dialer and mail apps instead of the WebView.
        if (url != null && url.startsWith("tel:")) {
            fragment.dial(url)
        } else if (url != null && url.startsWith("mailto:")) {
            fragment.sendMail(url)
        } else {
            view?.loadUrl(url ?: "")
        }
        return true
    }

    /**
     * Request overload for newer API levels; it branches like the string overload above, except
     * that navigations of embedded frames are left to the WebView so they stay in their frame.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        if (url != null && url.startsWith("tel:")) {
            fragment.dial(url)
        } else if (url != null && url.startsWith("mailto:")) {
            fragment.sendMail(url)
        } else if (request?.isForMainFrame == false) {
            return false
        } else {
            view?.loadUrl(url ?: "")
        }
        return true
    }
}
