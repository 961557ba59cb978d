/*
 * Hosts the dashboard: it inflates its content and installs the toolbar as the action bar, with a
 * title and a locale-dependent up indicator. It adds a MyDashboardFragment only on first creation.
 * Pressing up finishes the activity.
 */
package com.selnenia.alfa.features.dashboard

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.selnenia.alfa.R
import app.dashboard.MyDashboardFragment
import app.dashboard.MyDashboardHiltBase
import app.base.AppDependencies
import formatting.SubtitleFormatter

class MyDashboardActivity : MyDashboardHiltBase() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        inflateContent(R.layout.activity_mydashboard, false, false, 0, false)
        val toolbar = findViewById<Toolbar>(2131363148)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setTitle(R.string.dashboard_title)
        // The up arrow's image follows the current session's locale.
        supportActionBar?.setHomeAsUpIndicator(SubtitleFormatter.format(AppDependencies.dataHolder.session.get().locale))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        if (bundle == null) {
            val beginTransaction = supportFragmentManager.beginTransaction()
            val fragment = MyDashboardFragment()
            // The fragment is added only on a fresh start; a restored one is kept.
            beginTransaction.add(2131362646, fragment, null)
            // commitAllowingStateLoss does not throw if the activity state was already saved, at
            // the cost that the transaction may be lost on restore.
            beginTransaction.commitAllowingStateLoss()
        }

        setSupportActionBar(toolbar)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up closes this activity rather than navigating to a parent.
        finish()
        return true
    }
}
