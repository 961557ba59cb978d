package app.prefs

import android.content.SharedPreferences
import app.preferences.PreferenceEntry

/** The application's shared preferences, handed out as one typed entry per key. */
class PreferenceStore(private val preferences: SharedPreferences) {

    fun getInt(key: String, defaultValue: Int): PreferenceEntry<Int> =
        PreferenceEntry(key, defaultValue) { preferences.getInt(key, defaultValue) }

    fun getBoolean(key: String, defaultValue: Boolean): PreferenceEntry<Boolean> =
        PreferenceEntry(key, defaultValue) { preferences.getBoolean(key, defaultValue) }

    fun getString(key: String, defaultValue: String): PreferenceEntry<String> =
        PreferenceEntry(key, defaultValue) { preferences.getString(key, defaultValue) ?: defaultValue }
}
