/*
 * Opens the action_topup_data destination of the recharge graph in PayRechargeActivity from the
 * notifications screen. The adapter builds a RechargeAction8Launcher and hands it to
 * FlowHelper.collectWhen with RechargeAction8Predicate, the fragment and its
 * getLinePermissionUseCase. The launcher builds the deep-link back stack, strips the task-clearing
 * flags from its root intent and starts it from the fragment's activity.
 */
package com.selnenia.alfa.features.notifications

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDeepLinkBuilder
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.PayRechargeActivity
import flow.FlowHelper
import kotlinx.coroutines.CoroutineScope
import app.model.FeatureFlags

class AdapterRechargeAction8(private val fragment: NotificationsFragment, private val activity: FragmentActivity) {

    object RechargeAction8Predicate: Function1<FeatureFlags, Boolean> {

        override fun invoke(flags: FeatureFlags): Boolean {
            // Only an explicit true passes; a null getL() is treated like false.
            return flags.getL() == true
        }
    }

    class RechargeAction8Launcher(private val activity: FragmentActivity, private val fragment: NotificationsFragment): Function0<Unit> {

        override fun invoke() {
            val deepLinkBuilder = NavDeepLinkBuilder(activity)
            deepLinkBuilder.setComponentName(PayRechargeActivity::class.java)
            deepLinkBuilder.setGraph(R.navigation.recharge_navigation)
            deepLinkBuilder.setDestination(R.id.action_topup_data)
            // The root intent comes first in this list, and only the root is edited below.
            val intents = deepLinkBuilder.createTaskStackBuilder().intents
            // Open the deep link inside the current task instead of a new, cleared one
            intents.firstOrNull()?.let {
                // Each and-inverse clears one bit and keeps the rest. For example, NEW_TASK | X
                // becomes X.
                it.flags = it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK.inv()
                it.flags = it.flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
            }
            // The start is skipped when the fragment has no activity attached.
            fragment.activity?.startActivities(intents)
        }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        val rechargeAction8Launcher =
            RechargeAction8Launcher(this@AdapterRechargeAction8.activity,
                this@AdapterRechargeAction8.fragment)
        FlowHelper.collectWhen(
            this@AdapterRechargeAction8.fragment,
            this@AdapterRechargeAction8.fragment.getLinePermissionUseCase,
            RechargeAction8Predicate,
            rechargeAction8Launcher
        )
    }

}
