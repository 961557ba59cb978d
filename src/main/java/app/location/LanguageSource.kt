package app.location

/** Gives the language the push SDK reports for this device. */
interface LanguageSource {
    fun toPrefix(): String
}
