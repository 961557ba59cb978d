/*
 * Hosts the bill history screen: it inflates its content, colours the system bars and enables the
 * up arrow. When a toolbar exists, it also sets the toolbar's navigation icon from the current
 * session.
 */
package com.selnenia.alfa.features.dashboard

import ui.setNavIcon
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.injection2.applySystemBarColors
import app.dashboard.MyBillHiltBase
import app.base.AppDependencies

class MyBillHistoryActivity : MyBillHiltBase() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        inflateContent(2131558444, false, true, 2131558760, true)
        applySystemBarColors(-1)
        val actionBar = this.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val findToolbar: Toolbar? = toolbar
        // The toolbar may be absent, in which case the icon step is skipped.
        if (findToolbar != null) {
            setNavIcon(
                AppDependencies.dataHolder.session.get(),
                findToolbar
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation finishes this activity instead of opening a parent screen.
        finish()
        return true
    }
}
