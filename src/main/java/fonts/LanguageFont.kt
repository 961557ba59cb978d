package fonts

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

/**
 * Sets the text's typeface and direction for the app language: Arabic ("ar") uses the system
 * sans-serif face laid out right to left, every other language the default face left to right.
 */
fun applyLanguageFont(view: TextView, language: String?) {
    if (language == "ar") {
        view.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        view.textDirection = View.TEXT_DIRECTION_RTL
    } else {
        view.typeface = Typeface.DEFAULT
        view.textDirection = View.TEXT_DIRECTION_LTR
    }
}

/** The static form the service details binder calls. */
object LanguageFonts {
    @JvmStatic
    fun applyLanguage(view: TextView, language: String?) = applyLanguageFont(view, language)
}
