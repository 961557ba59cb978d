package prefs

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat

/** androidx.preference.PreferenceFragmentCompat; j() is onCreatePreferences, where the screen adds its preferences. */
abstract class BasePreferenceFragment : PreferenceFragmentCompat() {
    abstract fun j()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) = j()
}
