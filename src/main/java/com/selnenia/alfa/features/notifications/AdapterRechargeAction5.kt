/*
 * Starts the action_hc_topup destination of the recharge navigation graph, inside
 * PayRechargeActivity, from the notifications screen. The adapter pairs a flag test
 * (RechargeAction5Predicate) with a launcher (RechargeAction5Launcher) and hands both to
 * FlowHelper.collectWhen, together with the fragment and its getLinePermissionUseCase. The
 * launcher builds a deep-link back stack and starts it from the fragment's current activity.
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

class AdapterRechargeAction5(private val fragment: NotificationsFragment, private val activity: FragmentActivity) {

    object RechargeAction5Predicate: Function1<FeatureFlags, Boolean> {

        /**
         * Comparing with == true makes a null getL() count as false, so only an explicit true
         * passes.
         */
        override fun invoke(flags: FeatureFlags): Boolean {
            return flags.getL() == true
        }
    }

    class RechargeAction5Launcher(private val activity: FragmentActivity, private val fragment: NotificationsFragment): Function0<Unit> {

        override fun invoke() {
            val deepLinkBuilder = NavDeepLinkBuilder(activity)
            deepLinkBuilder.setComponentName(PayRechargeActivity::class.java)
            deepLinkBuilder.setGraph(R.navigation.recharge_navigation)
            deepLinkBuilder.setDestination(R.id.action_hc_topup)
            // The list holds the back stack for the destination, with the root first; only that
            // root intent is edited below.
            val intents = deepLinkBuilder.createTaskStackBuilder().intents
            // Open the deep link inside the current task instead of a new, cleared one
            intents.firstOrNull()?.let {
                it.flags = it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK.inv()
                it.flags = it.flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
            }
            // A detached fragment has no activity, so nothing starts; the activity field is used
            // only to build the link.
            fragment.activity?.startActivities(intents)
        }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        val rechargeAction5Launcher =
            RechargeAction5Launcher(this@AdapterRechargeAction5.activity,
                this@AdapterRechargeAction5.fragment)
        FlowHelper.collectWhen(
            this@AdapterRechargeAction5.fragment,
            this@AdapterRechargeAction5.fragment.getLinePermissionUseCase,
            RechargeAction5Predicate,
            rechargeAction5Launcher
        )
    }

}
