package app.chat

import android.webkit.JavascriptInterface

// JavaScript interface to listen for chat requests
class ChatRequestBridge(private val callback: () -> Unit) {
    /**
     * Page JavaScript calls this on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    fun isChatRequested() {
        callback()
    }
}
