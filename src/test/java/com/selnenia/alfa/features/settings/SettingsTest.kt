/*
 * Robolectric tests that take the signed-in main shell to its settings screen and check the
 * language, push-switch and logout preferences, plus one test of the device settings wizard
 * started on its own. The settings tests sign in through AppDriver against the backend that
 * backend() prepares once per class. They then reach the fragment through settings(), which
 * navigates the main nav graph and settles before reading the host's primary fragment. Tests that
 * change stored state restore it in a finally block, so later tests in the same process start with
 * English and no stored push choice.
 */
package com.selnenia.alfa.features.settings

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.Spinner
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.ListPreference
import androidx.preference.SwitchPreferenceCompat
import app.driver.AppDriver
import app.viewvalidation.ValidationState
import app.validation.SpinnerValidator
import androidx.preference.PreferenceManager
import app.settings2.OneSignalSwitchListener
import com.selnenia.alfa.R
import com.selnenia.alfa.app.App
import com.selnenia.alfa.features.home.MainActivity
import com.selnenia.alfa.features.launch.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings screen of the main shell (J19) and the device settings wizard (J20). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    companion object {
        /**
         * Runs once before any test in the class; sign-in and every server call in these tests
         * depend on the backend it prepares.
         */
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /**
     * Its session and appComponent give the tests direct access to the stored language, the login
     * state and the user API.
     */
    private val app = RuntimeEnvironment.getApplication() as App

    /** My Account's Notifications card leads here (its action); the main shell shows the settings. */
    private fun settings(main: MainActivity): SettingsFragment {
        // settle() must run after navigating so the fragment transaction is done before the host's
        // primary fragment is read.
        main.findNavController(R.id.nav_host).navigate(R.id.action_my_account_to_details)
        AppDriver.settle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // The cast throws ClassCastException if the destination reached is not a SettingsFragment.
        return host.childFragmentManager.primaryNavigationFragment as SettingsFragment
    }

    @Test fun aLanguageChoiceIsStoredAndTheAppStartsAgainAtTheRootInIt() {
        // The cast assumes that a successful sign-in leaves the main shell as the started
        // activity.
        val main = AppDriver.signIn("70123456", "Passw0rd!") as MainActivity
        val language = settings(main).findPreference<ListPreference>("pref_language")!!
        // the main shell lends the screen its bar: the title and the version subtitle
        assertEquals(app.getString(R.string.title_settings), main.supportActionBar?.title)
        // The subtitle is the literal "Version " followed by the version name resource, so
        // changing that format breaks this check.
        assertEquals("Version " + app.getString(R.string.config_version_name), main.supportActionBar?.subtitle)
        assertEquals("English", language.entry)
        try {
            // What a tap on Arabic in the list does.
            if (language.callChangeListener("ar")) language.value = "ar"
            // The restart must target the root activity. Masking the flags with
            // FLAG_ACTIVITY_CLEAR_TASK gives a non-zero result only when that bit is set.
            val restart = shadowOf(main).nextStartedActivity
            assertEquals(RootActivity::class.java.name, restart.component?.className)
            assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
            assertEquals("ar", app.session.getAppLanguage())
            // A fresh MainActivity stands for the restarted app. Its settings screen must read the
            // stored "ar" and show the entry "Arabic".
            val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            AppDriver.settle()
            assertEquals("Arabic", settings(again).findPreference<ListPreference>("pref_language")!!.entry)
        } finally {
            // Runs even when an assertion fails, so Arabic does not leak into other tests.
            app.session.setLanguage("en")
        }
    }

    @Test fun thePushSwitchIsStoredAndARefusedPermissionTurnsItOff() {
        // Granted on the shadow application before sign-in, so the app sees the notification
        // permission as given when the switch is clicked.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = AppDriver.signIn("70123456", "Passw0rd!") as MainActivity
        val push = settings(main).findPreference<SwitchPreferenceCompat>("pref_push_notifications")!!
        try {
            // The click toggles the switch. The later check on a new activity proves that the
            // value was stored, not only held in the view.
            push.performClick()
            AppDriver.settle()
            val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            AppDriver.settle()
            val shown = settings(again).findPreference<SwitchPreferenceCompat>("pref_push_notifications")!!
            assertTrue(shown.isChecked)
            // OneSignal's answer when the notification permission is refused.
            OneSignalSwitchListener(true, shown).a(false)
            assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_push_notifications", true))
        } finally {
            // commit() writes synchronously, so the key is gone before the next test reads
            // preferences.
            PreferenceManager.getDefaultSharedPreferences(app).edit().remove("pref_push_notifications").commit()
        }
    }

    /** Log out: the server ends the session (its token no longer answers), the session is cleared, the app starts again at the root. */
    @Test fun logOutSignsOutOnTheServerAndStartsAgainAtTheRoot() {
        val main = AppDriver.signIn("70123456", "Passw0rd!") as MainActivity
        // Captured before logout, because logging out clears the session.
        val token = app.session.getSessionKey()
        settings(main).findPreference<androidx.preference.Preference>("pref_logout")!!.performClick()
        AppDriver.settle()
        // A profile request with the old token must fail. runCatching turns whatever blockingFirst
        // throws into a failure, so any exception passes this check.
        assertTrue(runCatching { app.appComponent.userApi.get().getProfile(api.request2.MsisdnRequest(token, null)).blockingFirst() }.isFailure)
        assertFalse(app.session.isLoggedIn())
        // The favorites must be empty after logout.
        assertEquals(emptyList<String>(), app.session.getFavorites())
        assertEquals(RootActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test fun theDeviceSettingsWizardChecksItsFourChoices() {
        // Started directly, with no sign-in.
        val activity = AppDriver.start(app, DeviceSettingsActivity::class.java.name) as DeviceSettingsActivity
        AppDriver.settle()
        // Found the same way as in settings(): the primary navigation fragment of the activity's
        // nav_host_fragment host.
        val wizard = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as DeviceSettingsFragment
        assertEquals("Device settings", activity.supportActionBar?.title)
        val spinners = listOf(R.id.firstSpinner, R.id.secondSpinner, R.id.thirdSpinner, R.id.fourthSpinner).map { activity.findViewById<Spinner>(it) }
        // Compared through selectedItem, so the adapters must hold plain strings equal to these
        // defaults.
        assertEquals(listOf("Internet (APN)", "Smartphone", "Samsung", "Galaxy A54"), spinners.map { it.selectedItem })
        // Every spinner is set to position 1. After settling, every validator in the adapter must
        // be VALID.
        spinners.forEach { it.setSelection(1) }
        AppDriver.settle()
        assertTrue(wizard.settingsAdapter.validators.all { it.state == ValidationState.VALID })
        // The four choices go on to the configuration screen as its deviceSettings argument.
        val config = NavHostFragment.findNavController(wizard)
        assertEquals(R.id.deviceSettingsConfigurationFragment, config.currentDestination?.id)
        // The argument is read from the current back stack entry and cast to
        // DeviceSettingsInputModel. After the selections above, its device must read "Tablet".
        assertEquals("Tablet", (config.currentBackStackEntry?.arguments?.get("deviceSettings") as DeviceSettingsInputModel).device)
        // A spinner with nothing chosen is refused.
        val empty = Spinner(activity)
        // A new Spinner with no adapter has no selection, so validating it must leave the
        // validator INVALID.
        SpinnerValidator(empty).apply { validate(); AppDriver.settle(); assertEquals(ValidationState.INVALID, state) }
    }
}
