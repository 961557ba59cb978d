/*
 * Sends the user from notifications to the action_sms_auto_recharge destination of the recharge
 * navigation graph, inside PayRechargeActivity. RechargeAction9Predicate tests FeatureFlags, and
 * RechargeAction9Launcher builds and starts the deep-link stack. Both are passed by the invoke
 * operator to FlowHelper.collectWhen with the fragment and its getLinePermissionUseCase.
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

class AdapterRechargeAction9(private val fragment: NotificationsFragment, private val activity: FragmentActivity) {

    object RechargeAction9Predicate: Function1<FeatureFlags, Boolean> {

        override fun invoke(flags: FeatureFlags): Boolean {
            // getL() must be explicitly true; null fails the == true comparison.
            return flags.getL() == true
        }
    }

    class RechargeAction9Launcher(private val activity: FragmentActivity, private val fragment: NotificationsFragment): Function0<Unit> {

        override fun invoke() {
            val deepLinkBuilder = NavDeepLinkBuilder(activity)
            deepLinkBuilder.setComponentName(PayRechargeActivity::class.java)
            deepLinkBuilder.setGraph(R.navigation.recharge_navigation)
            deepLinkBuilder.setDestination(R.id.action_sms_auto_recharge)
            // The list is the destination's back stack, root first; only that first intent has its
            // flags changed below.
            val intents = deepLinkBuilder.createTaskStackBuilder().intents
            // Open the deep link inside the current task instead of a new, cleared one
            intents.firstOrNull()?.let {
                // Masking with the inverse removes one flag and keeps all other bits, so NEW_TASK
                // | CLEAR_TASK | X ends as X.
                it.flags = it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK.inv()
                it.flags = it.flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
            }
            // If the fragment is detached, activity is null and nothing is launched.
            fragment.activity?.startActivities(intents)
        }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        val rechargeAction9Launcher =
            RechargeAction9Launcher(this@AdapterRechargeAction9.activity,
                this@AdapterRechargeAction9.fragment)
        FlowHelper.collectWhen(
            this@AdapterRechargeAction9.fragment,
            this@AdapterRechargeAction9.fragment.getLinePermissionUseCase,
            RechargeAction9Predicate,
            rechargeAction9Launcher
        )
    }

}
