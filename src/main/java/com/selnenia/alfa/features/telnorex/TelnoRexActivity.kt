/*
 * Hosts the TelnoRex screens. It applies system bar colours, inflates activity_locate_us, turns on
 * the toolbar's up arrow and sets the toolbar icon from the stored session settings. Up-navigation
 * goes through a nav controller looked up by id.
 */
package com.selnenia.alfa.features.telnorex

import ui.setNavIcon
import android.os.Bundle
import com.selnenia.alfa.R
import app.injection2.applySystemBarColors
import app.base.AppDependencies
import app.telnorex.TelnoRexActivityBase as BaseToolbarActivity
import routing.handleNavigateUp
import navigation.NavigationHelper

class TelnoRexActivity : BaseToolbarActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        applySystemBarColors(-1)
        inflateContent(R.layout.activity_locate_us, false, true, 2131558760, true)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.let { toolbar -> val settings = AppDependencies.dataHolder.session.get(); setNavIcon(settings, toolbar) }
    }

    override fun onSupportNavigateUp(): Boolean {
        handleNavigateUp(NavigationHelper.findNavController(this, 2131362669), this)
        // Reported as handled regardless of what handleNavigateUp did.
        return true
    }
}
