/*
 * Hosts fleet management under a jetpack toolbar layout. onCreate applies the system bar colors,
 * inflates the content, and sets a locale-chosen up indicator and the title. A back press opens
 * the menu of the navigation view and returns true.
 */
package com.selnenia.alfa.features.vpnadmin

import android.os.Bundle
import app.base.AppDependencies
import app.fleet.HiltFleetActivity as FleetBaseActivity
import app.injection2.applySystemBarColors
import app.ui.dialogs.showMenu
import app.ui.handlers.findNavigationView
import com.selnenia.alfa.R
import altavia.getLabelResId

class ManageMyFleetActivity : FleetBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySystemBarColors(-1)
        inflateContent(R.layout.activity_manage_fleet, false, true, R.layout.layout_jetpack_toolbar, true)
        supportActionBar?.let {
            val session = AppDependencies.dataHolder.session.get()
            // The up-indicator drawable comes from the session locale, so it can differ per
            // language.
            it.setHomeAsUpIndicator(session.locale.getLabelResId())
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.manage_my_fleet)
    }

    override fun handleBackPress(): Boolean {
        val navView = findNavigationView(R.id.nav_view)
        navView.showMenu(this)
        return true
    }
}
