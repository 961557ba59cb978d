/*
 * Hosts the social media screen: it sets white system bars, inflates its content from resource
 * ids, and turns on an up button with a title from a string resource. The toolbar nav icon comes
 * from the current session. Pressing up finishes this activity.
 */
package com.selnenia.alfa.features.more

import ui.setNavIcon
import android.graphics.Color
import android.os.Bundle
import app.base.AppDependencies
import app.ui.handlers.SocialMediaHiltBase
import app.injection2.applySystemBarColors

class SocialMediaActivity : SocialMediaHiltBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySystemBarColors(Color.WHITE)
        inflateContent(2131558456, false, true, 2131558760, true)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(2132017860)

        toolbar?.let { toolbar ->
            setNavIcon(AppDependencies.dataHolder.session.get(), toolbar)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
