/*
 * Hosts the app-details navigation graph under a toolbar with an up arrow, and styles the toolbar
 * from the stored session. Up first pops the navigation back stack and closes the activity when
 * nothing is left.
 */
package com.selnenia.alfa.features.apps

import android.os.Bundle
import androidx.navigation.findNavController
import com.selnenia.alfa.R
import common.AuthenticatedActivity
import app.injection2.applySystemBarColors as setupWindow
import app.base.AppDependencies as AppInjector
import ui.setNavIcon as applyFont

class AlfaAppDetailsActivity : AuthenticatedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(-1)
        inflateContent(R.layout.activity_alfa_app_details, false, true, R.layout.toolbar, true)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar?.let {
            applyFont(AppInjector.dataHolder.session.get(), it)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navHost = findNavController(R.id.nav_host_fragment)
        // It always reports the up event as handled, either by popping a destination or by
        // finishing the activity.
        return if (navHost.navigateUp()) {
            true
        } else {
            finish()
            true
        }

    }
}
