/*
 * Passes the fragment's getLinePermissionUseCase, DataFlagMatcher and a PayRechargeLauncher to
 * FlowHelper.awaitFlag; the launcher opens PayRechargeActivity at pay_recharge.
 */
package com.selnenia.alfa.features.notifications

import androidx.fragment.app.FragmentActivity
import flow.FlowHelper
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.payRecharge(fragment: NotificationsFragment, activity: FragmentActivity) {
    val flow = fragment.getLinePermissionUseCase

    FlowHelper.awaitFlag(fragment, flow, DataFlagMatcher, PayRechargeLauncher(activity))
}
