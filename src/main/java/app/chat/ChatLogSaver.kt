/*
 * Takes the result of the chat-log script, decodes it from JSON, writes the text to ChatLog.txt in
 * the app cache directory and opens a share chooser for that file through a FileProvider URI. The
 * file is recreated on each call, so a new export replaces the previous one.
 */
package app.chat

import android.content.Intent
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.core.content.FileProvider
import app.share.ShareSupport as DateFormatHolder
import com.selnenia.alfa.features.chat.LiveChatFragment
import com.google.gson.JsonParser
import java.io.File

class ChatLogSaver(
    private val webView: WebView,
    private val fragment: LiveChatFragment,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // Get the file and save the text
        val file = File(webView.context.cacheDir, "ChatLog.txt")
        try {
            // If deleting or recreating the file fails, the export ends silently before anything
            // is written or shared.
            file.delete()
            file.createNewFile()
        } catch (e: Exception) {
            return
        }

        // Create file and write the text
        val parsed = value?.let { JsonParser.parseString(it) }
        // The script result arrives as JSON, so a string comes quoted and escaped and asString
        // unquotes it; a null result stops here, leaving the file empty and sharing nothing.
        if (parsed == null || parsed.isJsonNull) return
        file.bufferedWriter().use { it.write(parsed.asString) }

        // Share intent
        DateFormatHolder.IntentBuilder(webView.context).apply {
            intent.type = "text/plain"
            val uri =
                FileProvider.getUriForFile(
                    webView.context,
                    webView.context.packageName + ".provider",
                    file,
                )
            streams = if (uri != null) arrayListOf(uri) else null
            fragment.startActivity(createChooserIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }
    }
}
