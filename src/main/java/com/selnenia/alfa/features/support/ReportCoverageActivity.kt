/*
 * Hosts the report-coverage layout, with an up arrow whose icon is set from the current session,
 * and routes up navigation through the nav_home controller.
 */
package com.selnenia.alfa.features.support

import ui.setNavIcon
import android.os.Bundle
import app.base.AppDependencies
import app.callbacks.FeatureHiltActivity
import com.selnenia.alfa.R
import helpers.DialogHelper
import navigation.NavigationHelper

class ReportCoverageActivity : FeatureHiltActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		inflateContent(R.layout.activity_report_coverage, false, true, 2131558760, true)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		toolbar?.let {
			setNavIcon(
				AppDependencies.dataHolder.session.get(),
				it
			)
		}
	}

	override fun onSupportNavigateUp(): Boolean {
		// DialogHelper performs the navigation; returning true marks the up event as handled.
		DialogHelper.navigateUp(NavigationHelper.findController(this, R.id.nav_home), this)
		return true
	}
}
