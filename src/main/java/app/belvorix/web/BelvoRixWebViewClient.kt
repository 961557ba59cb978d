/*
 * Relays page-load events and navigation decisions for a WebView to the hosting activity. The
 * start and finish of each page post runnables to the activity's main handler. Both navigation
 * overloads run the same check through the activity's handleUrl, which is called with the activity
 * as receiver scope.
 */
package app.belvorix.web

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.chat.DispatchRunnable
import app.cue.TaskRunnable
import app.dispatch.ForwardingRunnable
import com.selnenia.alfa.features.e_auction.BelvoRixActivity

/* ───────────────────────── WebViewClient ───────────────────────── */

class BelvoRixWebViewClient(
    private val activity: BelvoRixActivity
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.mainHandler.post(DispatchRunnable(2, activity))
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.mainHandler.post(ForwardingRunnable(5, activity))
    }

    /**
     * The result is always true, so WebView never loads the URL on its own; any load happens
     * through the posted runnable.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request yields a null URL, which is still passed to handleUrl.
        val url = request?.url?.toString()
        // URLs the activity does not handle itself are loaded in the web view
        if (!with(activity) { handleUrl(url) }) {
            activity.mainHandler.post(TaskRunnable(view, 6, url))
        }
        return true
    }

    /**
     * String-based overload with the same behaviour as the request-based one above.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (!with(activity) { handleUrl(url) }) {
            activity.mainHandler.post(TaskRunnable(view, 6, url))
        }
        return true
    }
}
