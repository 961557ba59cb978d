/*
 * Hosts the device settings screens. onCreate inflates the activity and content layouts, turns on
 * the up arrow, and sets the navigation icon from the session's SettingsStore. Pressing up shows a
 * DialogHelper dialog instead of navigating back.
 */
package com.selnenia.alfa.features.settings

import ui.setNavIcon
import android.os.Bundle
import com.selnenia.alfa.R
import app.base.AppDependencies
import helpers.DialogHelper
import navigation.NavigationHelper
import repository.SettingsStore
import app.settings2.HiltBaseActivity

class DeviceSettingsActivity : HiltBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateContent(R.layout.activity_device_settings, false, true, R.layout.content_device_settings, true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.let {
            setNavIcon(AppDependencies.dataHolder.session.get() as SettingsStore, it)
        }
    }

    /**
     * Always returns true, so up counts as handled here. The dialog receives the nav host's
     * controller and this activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        NavigationHelper.getNavController(this, R.id.nav_host_fragment).run {
            DialogHelper.showDialog(this, this@DeviceSettingsActivity)
            return true
        }
    }
}
