/*
 * Callback that reacts to a boolean result for a settings switch. It keeps the subscribed state
 * and the switch it was created with. On true it passes the inverse of that state to k1_2.h. On
 * false it unchecks the switch.
 */
package app.settings2;

import androidx.preference.SwitchPreferenceCompat;

import com.selnenia.alfa.features.settings.SettingsFragment;
import com.onesignal.k1_2;

public final class OneSignalSwitchListener implements k1_2.r_2 {
    public final boolean subscribed;
    public final SwitchPreferenceCompat switchPreference;

    public OneSignalSwitchListener(boolean subscribed, SwitchPreferenceCompat switchPreference) {
        this.subscribed = subscribed;
        this.switchPreference = switchPreference;
    }

    @Override
    public final void a(boolean z) {
        int i = SettingsFragment.defaultIndex;
        if (z)
            k1_2.h(!subscribed);
        else
            switchPreference.setChecked(false);
    }
}
