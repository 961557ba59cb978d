package util

/** Locale value forms. */
object LocaleUtils {

    /** The bare language code of a locale value: "en-US" and "en_US" give "en"; null gives "". */
    fun toNonFormattedValue(value: String?): String =
        value.orEmpty().substringBefore('-').substringBefore('_').lowercase()
}
