package app.base

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.features.observe.dial
import app.features.observe.sendMail
import com.selnenia.alfa.features.terms.PrivacyPolicyFragment

/**
 * Keeps the policy pages inside the WebView; tel: and mailto: links go to the dialer and mail
 * apps instead.
 */
class PrivacyPolicyWebViewClient(private val fragment: PrivacyPolicyFragment) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        when {
            url.startsWith("tel:") -> fragment.dial(url)
            url.startsWith("mailto:") -> fragment.sendMail(url)
            else -> return false
        }
        return true
    }
}
