/*
 * Hosts the manage-profile screen. After the base setup it colors the system bars white, inflates
 * the account layout, turns on the up arrow and the navigation icon, and offsets the toolbar from
 * the top edge.
 */
package com.selnenia.alfa.features.account

import ui.setNavIcon
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.account.ui.ManageProfileActivityBase
import app.base.AppDependencies
import app.injection2.applySystemBarColors
import com.selnenia.alfa.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManageProfileActivity : ManageProfileActivityBase() {
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySystemBarColors(this, Color.WHITE)
        inflateContent(
            R.layout.activity_manage_account,
            false,
            true,
            2131558760,
            false
        )
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        toolbar?.let {navToolbar->
            setNavIcon(AppDependencies.dataHolder.session.get(), navToolbar)
        }

        // The !! throws if the inflated layout has no manage_profile_toolbar, so the layout must
        // keep that id.
        applyTopMargin(findViewById<Toolbar>(R.id.manage_profile_toolbar)!!)


    }

    /**
     * Up closes this activity instead of navigating to a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
