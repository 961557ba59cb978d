/*
 * Opens the edit-profile screen through the fragment's nav controller when its preference is
 * clicked. Returning true marks the click as handled.
 */
package app.bundle

import androidx.preference.Preference
import com.selnenia.alfa.R
import com.selnenia.alfa.features.settings.SettingsFragment
import navigation.NavigationHelper

class SettingsPreferenceHandler(val fragment: SettingsFragment) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        NavigationHelper.findNavController(fragment).navigate(R.id.toEditProfileAction, null, null)
        return true
    }

}
