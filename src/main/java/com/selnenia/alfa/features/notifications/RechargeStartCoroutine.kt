/*
 * Passes getLinePermissionUseCase, RechargeFlagMatcher and a PayRechargeStarter to
 * FlowHelper.awaitFlag; the starter opens the recharge wallet screen.
 */
package com.selnenia.alfa.features.notifications

import androidx.fragment.app.FragmentActivity
import flow.FlowHelper
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.rechargeStart(fragment: NotificationsFragment, activity: FragmentActivity) {
    val flow = fragment.getLinePermissionUseCase

    FlowHelper.awaitFlag(fragment, flow, RechargeFlagMatcher, PayRechargeStarter(activity, fragment))
}
