/*
 * Opens PayRechargeActivity at recharge_wallet by starting the deep-link task stack from the
 * fragment's host activity instead of sending a PendingIntent.
 */
package com.selnenia.alfa.features.notifications

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDeepLinkBuilder
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.PayRechargeActivity

internal class PayRechargeStarter(
    private val activity: FragmentActivity,
    private val fragment: NotificationsFragment
) : () -> Unit {
    override fun invoke() {
        val intents = NavDeepLinkBuilder(activity)
            .setComponentName(PayRechargeActivity::class.java)
            .setGraph(R.navigation.recharge_navigation)
            .setDestination(R.id.recharge_wallet)
            .createTaskStackBuilder()
            .intents

        // NavDeepLinkBuilder marks the first intent NEW_TASK and CLEAR_TASK; clearing both bits
        // keeps the stack inside the current task instead of replacing it.
        val intent = intents.getOrNull(0)
        intent?.flags = intent?.flags!! and Intent.FLAG_ACTIVITY_CLEAR_TASK.inv()
        intent?.flags = intent?.flags!! and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
        fragment.activity?.startActivities(intents)
    }
}
