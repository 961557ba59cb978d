package settingsbase

import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat

/**
 * The push notifications switch: accepts each change, so the preference keeps the new choice, and
 * shows it on the switch.
 */
class PushNotificationsChangeListener(
    private val pushPreference: SwitchPreferenceCompat
) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        pushPreference.isChecked = newValue == true
        return true
    }
}
