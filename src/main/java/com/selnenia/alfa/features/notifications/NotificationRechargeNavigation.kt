/*
 * Starts PayRechargeActivity directly with a plain Intent, gated through awaitResult by the same
 * getL predicate as NotificationRechargeClick. That class reaches the same screen through a built
 * notification target instead.
 */
package com.selnenia.alfa.features.notifications

import android.content.Intent
import Bc.C_2
import app.model.FeatureFlags
import androidx.fragment.app.FragmentActivity
import com.selnenia.alfa.features.recharge.PayRechargeActivity
import flow.awaitResult

class NotificationRechargeNavigation(
    private val fragment: NotificationsFragment,
    private val activity: FragmentActivity
) {
    /**
     * A null getL is treated as false.
     */
    private object PayRechargeResultPredicate : (FeatureFlags) -> Boolean {
        override fun invoke(flags: FeatureFlags): Boolean =
            (flags.getL() ?: false) == true
    }

    suspend fun C_2.invoke() = with(fragment) {
        awaitResult(getLinePermissionUseCase, PayRechargeResultPredicate) {
            // The Intent carries no extras, unlike the plan and service launches.
            val intent = Intent(activity, PayRechargeActivity::class.java)
            startActivity(intent)
        }
    }
}
