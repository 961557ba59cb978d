package app.chat

import android.webkit.DownloadListener
import android.webkit.WebView
import com.selnenia.alfa.features.chat.LiveChatFragment

/**
 * Chat log download attempt will instead extract the text from the page, and save as text.
 */
class ChatLogDownloadListener(
    private val webView: WebView,
    private val fragment: LiveChatFragment
) : DownloadListener {
    /**
     * The download URL and headers are ignored; the log is read from the rendered page instead.
     */
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Each message becomes name, newline, text and a blank line. The bare final chatText is
        // the script's result, which evaluateJavascript hands to ChatLogSaver as JSON.
        val script =
            // JavaScript to get all span elements with role="log" and their text
            """
           var chatMessages = document.querySelectorAll('#liveAgentChatLogText span[role="log"]');
           var chatText = '';
           chatMessages.forEach(function(message) {
               var name = message.querySelector('.name').innerText; // Get the sender's name
               var text = message.querySelector('.messageText').innerText; // Get the message text
               chatText += name + '\n' + text + '\n\n'; // Add name, message, and a double newline for spacing
           });
           chatText;
        """.trimIndent()

        // Execute the JavaScript to get the text
        webView.evaluateJavascript(script, ChatLogSaver(webView, fragment))
    }
}
