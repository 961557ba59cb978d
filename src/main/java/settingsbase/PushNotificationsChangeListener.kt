package settingsbase

import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import app.settings2.OneSignalSwitchListener
import com.onesignal.k1_2

/**
 * The push notifications switch: the preference keeps the new choice, and OneSignal is asked for
 * the notification permission; OneSignalSwitchListener then turns the push subscription on or off
 * to match, or turns the switch off when the permission is refused.
 */
class PushNotificationsChangeListener(
    private val pushPreference: SwitchPreferenceCompat
) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        k1_2.L(OneSignalSwitchListener(newValue == true, pushPreference))
        return true
    }
}
