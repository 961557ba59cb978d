package app.services.ui

import repository.SettingsStore

/** The app language as the service screens read it: the session's language code ("ar", "en"). */
class LanguageDefinition(private val session: SettingsStore) {
    fun language(): String = session.getAppLanguage()

    fun languageCode(): String = language()
}
