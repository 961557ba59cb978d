/*
 * Opens the action_topup destination of the recharge navigation graph, hosted by
 * PayRechargeActivity, when notifications allow it. RechargeAction7Predicate accepts the flags
 * only when getL() is true. RechargeAction7Launcher turns the destination into a deep-link back
 * stack and starts it from the fragment's activity. The adapter's invoke operator joins predicate,
 * launcher, fragment and getLinePermissionUseCase in one FlowHelper.collectWhen call.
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

class AdapterRechargeAction7(private val fragment: NotificationsFragment, private val activity: FragmentActivity) {

    object RechargeAction7Predicate: Function1<FeatureFlags, Boolean> {

        override fun invoke(flags: FeatureFlags): Boolean {
            // A null getL() fails == true, just as false does.
            return flags.getL() == true
        }
    }

    class RechargeAction7Launcher(private val activity: FragmentActivity, private val fragment: NotificationsFragment): Function0<Unit> {

        override fun invoke() {
            val deepLinkBuilder = NavDeepLinkBuilder(activity)
            deepLinkBuilder.setComponentName(PayRechargeActivity::class.java)
            deepLinkBuilder.setGraph(R.navigation.recharge_navigation)
            deepLinkBuilder.setDestination(R.id.action_topup)
            // The list is the destination's back stack with the root intent first; only that first
            // intent is adjusted below.
            val intents = deepLinkBuilder.createTaskStackBuilder().intents
            // Open the deep link inside the current task instead of a new, cleared one
            intents.firstOrNull()?.let {
                it.flags = it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK.inv()
                it.flags = it.flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
            }
            // With the fragment detached, activity is null and the call is skipped.
            fragment.activity?.startActivities(intents)
        }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        val rechargeAction7Launcher =
            RechargeAction7Launcher(this@AdapterRechargeAction7.activity,
                this@AdapterRechargeAction7.fragment)
        FlowHelper.collectWhen(
            this@AdapterRechargeAction7.fragment,
            this@AdapterRechargeAction7.fragment.getLinePermissionUseCase,
            RechargeAction7Predicate,
            rechargeAction7Launcher
        )
    }

}
