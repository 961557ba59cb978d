/*
 * Reacts to a language preference change by doing several steps in order. It resets the fragment's
 * session settings and stores the chosen language. It then sets the App's appResources from a
 * context built on the application. Last, it restarts the app from RootActivity.
 */
package app.bundle

import android.content.Intent
import androidx.preference.Preference
import com.selnenia.alfa.app.App
import com.selnenia.alfa.features.launch.RootActivity
import com.selnenia.alfa.features.settings.SettingsFragment
import com.google.android.gms.internal.measurement.M_2
import com.onesignal.k1_2

class SettingsLanguageHandler(val fragment: SettingsFragment): Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        fragment.session.resetSettings()
        // newValue is cast to String, so a value of any other type throws ClassCastException here.
        val lang = newValue as String;
        fragment.session.setLanguage(lang)
        val application= fragment.requireActivity().application
        val context=M_2(application).d()
        (application as? App)?.appResources = context.resources

        k1_2.V(
            fragment.session.getAppLanguage()
        );

        val restartIntent = RootActivity.newIntent(fragment.activity)
        // CLEAR_TASK together with NEW_TASK drops the current task, so RootActivity starts afresh
        // under the new language.
        restartIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK;
        fragment.startActivity(restartIntent)
        return true
    }

}
