package app.languages

import com.selnenia.alfa.R

/** The app's languages, in the order the language dialog lists them; labelRes is each one's name. */
enum class AppLanguage(val labelRes: Int) {
    ENGLISH(R.string.language_english),
    ARABIC(R.string.language_arabic),
}
