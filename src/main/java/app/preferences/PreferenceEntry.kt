package app.preferences

import android.content.SharedPreferences

/**
 * One key of a [SharedPreferences] file with the value read while the key is absent. The value's
 * type is fixed by the PreferenceStore getter that made the entry.
 */
class PreferenceEntry(
    private val preferences: SharedPreferences,
    val key: String,
    private val defaultValue: Any,
) {
    fun get(): Any {
        if (!preferences.contains(key)) return defaultValue
        return when (defaultValue) {
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is Int -> preferences.getInt(key, defaultValue)
            else -> preferences.getString(key, defaultValue as String) ?: defaultValue
        }
    }

    fun set(value: Any) {
        val editor = preferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            else -> editor.putString(key, value as String)
        }
        editor.apply()
    }
}
