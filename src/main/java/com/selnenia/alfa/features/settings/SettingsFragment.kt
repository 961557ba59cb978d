/*
 * Shows the settings screen as a preference list and wires each preference to its handler. j
 * inflates the preference resource and attaches click or change listeners by key, and the safe
 * calls skip any key that has no matching preference. The action bar comes lazily from the host
 * activity when that activity implements ActionBarProvider. It gets the settings title and a
 * version subtitle both when the activity is created and on every resume. onViewCreated sets the
 * view's top margin to a height computed once and cached in StatusBarHeight, and onDestroy cancels
 * the injected logoutUseCase.
 */
package com.selnenia.alfa.features.settings

import actionbar.ActionBarHolder
import actionbar.ActionBarProvider
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.selnenia.alfa.R
import com.selnenia.alfa.data.analytics.AnalyticsHandler
import com.onesignal.h1_2
import dagger.hilt.android.AndroidEntryPoint
import app.injection2.ActionDispatcher
import app.injection2.SessionExpiryHandler
import app.injection2.StatusBarHeight
import javax.inject.Inject
import app.prefetch.ForwardingAdapter
import app.session.SignOutUseCase as RechargeOptionsUseCase
import repository.SettingsStore
import app.bundle.SettingsLanguageHandler
import app.bundle.SettingsPreferenceHandler
import app.settings2.HiltSettingsFragment
import settingsbase.PushNotificationsChangeListener

@AndroidEntryPoint
class SettingsFragment : HiltSettingsFragment() {

    companion object {
        const val defaultIndex = 0
    }

    @Inject
    lateinit var session: SettingsStore

    @Inject
    lateinit var logoutUseCase: RechargeOptionsUseCase

    @Inject
    lateinit var settingsNavigator: SessionExpiryHandler

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    /**
     * The value is resolved on first access and is null when the fragment has no activity or the
     * activity does not implement ActionBarProvider. Because lazy also caches a null result, that
     * null then holds for the rest of the fragment's lifetime.
     */
    private val actionBarHolder: ActionBarHolder? by lazy {
        activity?.let { it as? ActionBarProvider }?.actionBarHolder()
    }

    fun getActionBar(): ActionBarHolder? = actionBarHolder

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        analyticsHandler.logEvent("SettingsScreen")
        getActionBar()?.setTitle(getString(R.string.title_settings))
        getActionBar()?.setSubtitle("Version " + getString(R.string.config_version_name))
        getActionBar()?.refresh()
    }

    override fun j() {
        addPreferencesFromResource(2132213764)
        findPreference<Preference>("pref_push_manage_profile")?.setOnPreferenceClickListener(ActionDispatcher(12, this))
        findPreference<SwitchPreferenceCompat>("pref_push_notifications")?.let { pushPreference ->
            pushPreference.setOnPreferenceChangeListener(PushNotificationsChangeListener(pushPreference))
        }
        findPreference<ListPreference>("pref_language")?.setOnPreferenceChangeListener(SettingsLanguageHandler(this))

        findPreference<Preference>("pref_logout")?.let { logoutPreference ->
            logoutPreference.setOnPreferenceClickListener(ForwardingAdapter(12, this))
            // The logout entry keeps its listener but stays on screen only while
            // session.isNotificationsEnabled() returns true; otherwise it is removed from the
            // preference screen.
            if (!session.isNotificationsEnabled()) {
                preferenceScreen.removePreference(logoutPreference)
            }
        }

        //Privacy Policy
        findPreference<Preference>("pref_privacy_policy")?.setOnPreferenceClickListener(SettingsPreferenceHandler(this))

    }

    override fun onDestroy() {
        super.onDestroy()
        logoutUseCase.cancel()
    }

    override fun onResume() {
        super.onResume()
        getActionBar()?.setTitle(getString(R.string.title_settings))
        getActionBar()?.setSubtitle("Version " + getString(R.string.config_version_name))
        getActionBar()?.refresh()
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The margin is applied only when the view already has layout params of the
        // MarginLayoutParams kind; any other params are left unchanged.
        view.layoutParams?.let {
            (it as? ViewGroup.MarginLayoutParams)?.topMargin = getStatusBarMargin()
        }
    }

    // The action bar height is read from the theme once and then kept in StatusBarHeight.
    private fun getStatusBarMargin(): Int {
        val cached = StatusBarHeight.defaultHeight
        if (cached != null) {
            return cached
        }
        // When the fragment is detached the array is null and 0 is stored as the cached height, so
        // later calls also return 0 without reading the theme again.
        val array = activity?.theme?.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val height = if (array != null) {
            val size = h1_2.z(array.getDimension(0, 0.0f))
            // The TypedArray must be recycled once its value has been read, before the method
            // returns.
            array.recycle()
            size
        } else {
            0
        }
        StatusBarHeight.defaultHeight = height
        return height
    }
}
