/*
 * Hosts the notifications screen in a tab-content layout with a toolbar, white system bars and an
 * up button that simply closes the activity.
 */
package com.selnenia.alfa.features.notifications

import ui.setNavIcon
import android.graphics.Color
import android.os.Bundle
import app.notifications.NotificationsHiltBase
import com.selnenia.alfa.R
import app.base.AppDependencies
import app.injection2.applySystemBarColors
import repository.SettingsStore

class NotificationsActivity : NotificationsHiltBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySystemBarColors(Color.WHITE)
        inflateContent(R.layout.activity_tab_content, false, true, R.layout.toolbar, true)
        
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The nav icon needs the session value as a SettingsStore; the cast fails if it holds
        // another type.
        toolbar?.let { tb -> 
            setNavIcon(
                AppDependencies.dataHolder.session.get() as SettingsStore, 
                tb
            )
        }
        supportActionBar?.setTitle(R.string.menu_notif)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
