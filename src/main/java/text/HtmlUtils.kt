package text

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Parses HTML markup into styled text, the way the other screens do (HtmlCompat, legacy mode).
 */
object HtmlUtils {
    @JvmStatic
    fun fromHtml(text: String): Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
