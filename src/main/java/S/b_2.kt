package S

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** androidx.core.text.HtmlCompat; b is fromHtml in legacy mode. */
object b_2 {
    @JvmStatic
    fun b(source: String): Spanned = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
