package app.data.mapping

import app.preferences.PreferenceEntry
import app.prefs.PreferenceStore
import altavia.AliasState

/**
 * Typed access to the application's [PreferenceStore].
 *
 * Each property is a [PreferenceEntry] bound to one key, so the key strings
 * are written only here.
 *
 * @param preferences The underlying [PreferenceStore].
 */
class AppPreferences(preferences: PreferenceStore) {
    /**
     * Defaults apply only while a key is absent. An unset version reads as -1, unlike
     * storageVersion, which reads as 0.
     */
    val version = preferences.getInt("pref_version", -1)
    val firstTime = preferences.getBoolean("first_time", true)
    val storageVersion = preferences.getInt("pref_storage_version", 0)
    val userChangedLanguage = preferences.getBoolean("user_changed_language", false)

    val accessToken = preferences.getString("access_token", "")

    /**
     * Reads "en" until a language is stored.
     */
    val language = preferences.getString("pref_language", "en")

    val primaryAccountNumber = preferences.getString("pref_primary_account_number", "")

    val phoneNumbers = preferences.getString("pref_phone_numbers", "")

    val accessTokens = preferences.getString("pref_access_tokens", "")

    val user = preferences.getString("pref_user", "")

    val startupSound = preferences.getBoolean("pref_startup_sound", true)
    val tentativeNextPhone = preferences.getString("pref_tentative_next_phone", "")
    val hasRefusedNotificationsPermission = preferences.getBoolean("pref_hasRefusedNotificationsPermission", false)

    val flag0001 = preferences.getBoolean("pref_0001", true)
    val value0002 = preferences.getString("pref_0002", "")
    val flag0003 = preferences.getBoolean("pref_0003", false)
    val flag0004 = preferences.getBoolean("pref_0004", true)

    // Launcher-icon alias ordinal — matches AliasState.ordinal.
    val launcherIcon = preferences.getInt("launcher_icon", AliasState.Default.ordinal)

    val splashAsset = preferences.getString("splash_asset", "")
}
