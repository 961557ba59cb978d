/*
 * Hosts the troubleshooting screen: onCreate inflates its layout after the base setup, and a back
 * press finishes the activity and returns true.
 */
package com.selnenia.alfa.features.troubleshooting

import android.os.Bundle
import app.troubleshooting.TroubleshootingHiltBase
import com.selnenia.alfa.R

class TroubleshootingActivity : TroubleshootingHiltBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateContent(R.layout.activity_troubleshooting, false, false, 0, false)
    }

    override fun handleBackPress(): Boolean {
        finish(); return true
    }
}
