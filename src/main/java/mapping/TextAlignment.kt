package mapping

import android.view.View
import android.widget.TextView

/** Lays the text out in the language's reading direction: right to left for Arabic ("ar"), else left to right. */
fun alignForLanguage(textView: TextView, language: String) {
    textView.textDirection = if (language == "ar") View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
}
