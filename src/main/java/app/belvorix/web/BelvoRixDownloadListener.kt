/*
 * Hands every download a page starts to another app by firing an ACTION_VIEW intent for its URL,
 * ignoring failures.
 */
package app.belvorix.web

import android.content.Intent
import android.webkit.DownloadListener
import androidx.core.net.toUri
import com.selnenia.alfa.features.e_auction.BelvoRixActivity

/* ───────────────────────── DownloadListener ───────────────────────── */

class BelvoRixDownloadListener(
    private val activity: BelvoRixActivity
) : DownloadListener {
    /**
     * A null URL gives an intent with no data. If no activity can take the intent, the exception
     * is swallowed and nothing is shown.
     */
    override fun onDownloadStart(
        url: String?, userAgent: String?, contentDisposition: String?,
        mimeType: String?, contentLength: Long
    ) {
        // Downloads are handed over to whichever app can view the URL
        try { activity.startActivity(Intent(Intent.ACTION_VIEW, url?.toUri())) }
        catch (e: Exception) {}
    }
}
