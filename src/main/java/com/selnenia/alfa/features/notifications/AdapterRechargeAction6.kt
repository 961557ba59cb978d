/*
 * Starts the action_hc_monthly_recharge destination of the recharge graph in PayRechargeActivity
 * from the notifications screen. RechargeAction6Predicate decides from FeatureFlags whether the
 * action is allowed, and RechargeAction6Launcher builds and starts the deep-link back stack. The
 * invoke operator passes both, along with the fragment and its getLinePermissionUseCase, to
 * FlowHelper.collectWhen.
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

class AdapterRechargeAction6(private val fragment: NotificationsFragment, private val activity: FragmentActivity) {

    object RechargeAction6Predicate: Function1<FeatureFlags, Boolean> {

        override fun invoke(flags: FeatureFlags): Boolean {
            // Both flags must be explicitly true; a null from either getter fails its == true
            // test. For example, L = true and M = null gives false.
            return flags.getL() == true && flags.getM() == true
        }
    }

    class RechargeAction6Launcher(private val activity: FragmentActivity, private val fragment: NotificationsFragment): Function0<Unit> {

        override fun invoke() {
            val deepLinkBuilder = NavDeepLinkBuilder(activity)
                .apply {
                    setComponentName(PayRechargeActivity::class.java)
                    setGraph(R.navigation.recharge_navigation)
                    setDestination(R.id.action_hc_monthly_recharge)
                }
            val taskStackBuilder = deepLinkBuilder.createTaskStackBuilder()
            // The first intent is the root of the stack built for the destination; the following
            // block changes only that one.
            val intents = taskStackBuilder.intents
            // Open the deep link inside the current task instead of a new, cleared one
            intents.firstOrNull()?.let {
                // Clearing each bit with and-inverse keeps every other flag. For example, NEW_TASK
                // | CLEAR_TASK | X becomes X.
                it.flags = it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK.inv()
                it.flags = it.flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
            }
            // Does nothing when the fragment is no longer attached to an activity.
            fragment.activity?.startActivities(intents)
        }

    }

    suspend operator fun invoke(scope: CoroutineScope) {
        val rechargeAction6Launcher =
            RechargeAction6Launcher(this@AdapterRechargeAction6.activity,
                this@AdapterRechargeAction6.fragment)
        FlowHelper.collectWhen(
            this@AdapterRechargeAction6.fragment,
            this@AdapterRechargeAction6.fragment.getLinePermissionUseCase,
            RechargeAction6Predicate,
            rechargeAction6Launcher
        )
    }

}
