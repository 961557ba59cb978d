/*
 * Shows the sq layout with white system bars, a fixed back title and a session-based navigation
 * icon.
 */
package com.selnenia.alfa.features.support

import ui.setNavIcon
import android.graphics.Color
import android.os.Bundle
import app.base.AppDependencies
import app.callbacks.CommonHiltActivity
import app.injection2.applySystemBarColors
import com.selnenia.alfa.R

class SubmitSuggestionsActivity : CommonHiltActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		applySystemBarColors(Color.WHITE)
		inflateContent(R.layout.activity_sq, false, true, 2131558760, true)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setTitle(getString(R.string.sr_title_with_back))
		toolbar?.let {
			setNavIcon(
				AppDependencies.dataHolder.session.get(),
				it
			)
		}
	}

	/**
	 * Up simply finishes the activity; it does not go through a navigation controller.
	 */
	override fun onSupportNavigateUp(): Boolean {
		finish()
		return true
	}
}
