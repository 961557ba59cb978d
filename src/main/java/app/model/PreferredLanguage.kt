package app.model

/** The language a user picked for messages from the operator. */
enum class PreferredLanguage {
    ENGLISH,
    FRENCH,
    ARABIC
}
