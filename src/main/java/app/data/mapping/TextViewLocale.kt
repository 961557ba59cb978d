package app.data.mapping

import android.annotation.SuppressLint
import android.widget.TextView

/** For Arabic, surrounds the text with the same string resource on both sides. */
@SuppressLint("SetTextI18n")
fun TextView.wrapTextForArabic(language: String) {
    // Only the exact code "ar" matches. Any other value, including "AR", leaves the text
    // unchanged.
    if (language.equals("ar")) {
        val content = text.toString()
        val mark = context.getString(2132017483)
        text = mark + content + mark
    }
}

@SuppressLint("SetTextI18n")
fun TextView.padTextForArabic(language: String) {
    if (language.equals("ar")) {
        // Adds one space on each side on every call, so repeated calls keep padding.
        text = " ${this@padTextForArabic.text} "
    }
}

/** Text form of [TextView.wrapTextForArabic]: for "ar" the right-to-left mark (string rtl_mark) on both sides. */
fun CharSequence.wrapTextForArabic(language: String): CharSequence =
    if (language.equals("ar")) "\u200F$this\u200F" else this
