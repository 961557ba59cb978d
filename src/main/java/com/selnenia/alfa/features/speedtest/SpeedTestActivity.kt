/*
 * Hosts the speed test screen inside a WebActivity, installs the toolbar as the action bar with
 * the speed test title, and closes itself when the up arrow is pressed.
 */
package com.selnenia.alfa.features.speedtest

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.selnenia.alfa.R
import web.client.WebActivity

class SpeedTestActivity: WebActivity() {
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateContent(R.layout.speed_test_activity, false, true, R.layout.layout_toolbar, false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val toolbar: Toolbar = findViewById<Toolbar>(R.id.topBar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.speed_test_title)
    }

    /**
     * Up navigation finishes this activity instead of navigating to a parent screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
