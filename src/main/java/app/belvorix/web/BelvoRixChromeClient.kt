/*
 * Connects a WebView's browser-level callbacks to the hosting activity. Requests to open a new
 * window are not handled here. They are posted to the activity's main handler, carrying either the
 * WebView's result message or the link under the touch point. File-chooser requests store at most
 * one pending callback on the activity, and that callback is answered before it is replaced or
 * cleared.
 */
package app.belvorix.web

import android.net.Uri
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.cue.EventRunnable
import app.cue.TaskRunnable
import com.selnenia.alfa.features.e_auction.BelvoRixActivity

/* ───────────────────────── WebChromeClient ───────────────────────── */

class BelvoRixChromeClient(
    private val activity: BelvoRixActivity,
    private val webView: WebView
) : WebChromeClient() {

    override fun onCloseWindow(window: WebView?) {}

    override fun onCreateWindow(
        view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?
    ): Boolean {
        // Returning true below tells WebView that the app creates the window itself. resultMsg is
        // handed to the posted runnable rather than sent from here.
        if (resultMsg != null) {
            activity.mainHandler.post(EventRunnable(activity, 6, resultMsg))
        } else if (view != null) {
            // Without a message, fall back to the link under the touch point
            val extra = view.hitTestResult?.extra
            if (extra != null) {
                activity.mainHandler.post(TaskRunnable(view, 6, extra))
            }
        }
        return true
    }

    override fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // A callback still pending from an earlier request is completed with null before it is
        // replaced, so WebView is not left waiting on it.
        activity.fileChooserCallback?.onReceiveValue(null)
        activity.fileChooserCallback = filePathCallback
        val intent = fileChooserParams?.createIntent()
        if (intent != null) {
            try {
                // A launch failure is caught and falls through to the error path below instead of
                // propagating.
                activity.resultLauncher.launch(intent)
                return true
            } catch (e: Exception) {
            }
        }
        // No chooser could be shown: report it and release the pending callback
        activity.showMessage(webView.context.getString(2132017924))
        activity.fileChooserCallback?.onReceiveValue(null)
        activity.fileChooserCallback = null
        return false
    }
}
