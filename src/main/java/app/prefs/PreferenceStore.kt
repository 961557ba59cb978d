/*
 * Each getter pairs a key with a default in a new PreferenceEntry. The default's type (Int,
 * Boolean or String) decides how that entry reads and writes the stored value.
 */
package app.prefs

import android.content.SharedPreferences
import app.preferences.PreferenceEntry

/**
 * Makes [PreferenceEntry] objects over one SharedPreferences file.
 */
class PreferenceStore(val preferences: SharedPreferences) {
    fun getInt(key: String, defaultValue: Int) = PreferenceEntry(preferences, key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean) = PreferenceEntry(preferences, key, defaultValue)

    fun getString(key: String, defaultValue: String) = PreferenceEntry(preferences, key, defaultValue)
}
