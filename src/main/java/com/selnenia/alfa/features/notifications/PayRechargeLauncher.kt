package com.selnenia.alfa.features.notifications

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDeepLinkBuilder
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.PayRechargeActivity

internal class PayRechargeLauncher(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        // The PendingIntent carries the recharge_navigation back stack, so PayRechargeActivity opens at
        // pay_recharge above its graph's start destination.
        NavDeepLinkBuilder(activity)
            .setComponentName(PayRechargeActivity::class.java)
            .setGraph(R.navigation.recharge_navigation)
            .setDestination(R.id.pay_recharge)
            .createPendingIntent().send()
    }
}
