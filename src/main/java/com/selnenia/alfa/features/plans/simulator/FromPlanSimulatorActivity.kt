package com.selnenia.alfa.features.plans.simulator

import android.os.Bundle

import com.selnenia.alfa.app.BaseActivity

/**
 * Screen with no setup of its own; onCreate only runs BaseActivity's.
 */
class FromPlanSimulatorActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
