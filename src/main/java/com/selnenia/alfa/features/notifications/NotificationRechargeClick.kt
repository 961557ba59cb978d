/*
 * Opens recharge payment from a notification. The member extension hands awaitResult the
 * line-permission use case, a getL predicate and a block. The block always builds a
 * PayRechargeActivity target with no extras through NotificationBuilder and sends it.
 */
package com.selnenia.alfa.features.notifications

import Bc.C_2
import app.model.FeatureFlags
import androidx.fragment.app.FragmentActivity
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.PayRechargeActivity
import flow.awaitResult
import deeplink.NotificationBuilder

class NotificationRechargeClick(
    private val fragment: NotificationsFragment,
    private val activity: FragmentActivity
) {
    /**
     * A null getL counts as false; NotificationRechargeNavigation uses the same check.
     */
    private object RechargeResultPredicate : (FeatureFlags) -> Boolean {
        override fun invoke(flags: FeatureFlags): Boolean =
            (flags.getL() ?: false) == true
    }

    suspend fun C_2.invoke() = with(fragment) {
        awaitResult(getLinePermissionUseCase, RechargeResultPredicate) {
            // The label makes activity mean this class's field, not a member of the fragment or
            // the builder.
            val pendingIntent = NotificationBuilder(this@NotificationRechargeClick.activity).run {
                setTarget(PayRechargeActivity::class.java)
                setTitle(R.string.recharges)
                setIcon(R.drawable.ic_wallet)
                build()
            }
            pendingIntent.send()
        }
    }

}
