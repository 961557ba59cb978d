/*
 * Hands the fragment's getLinePermissionUseCase, NotificationFlagMatcher and a
 * MainPendingIntentLauncher for the given ShopAppsRoute to FlowHelper.awaitFlag; the launcher
 * performs the deep-link navigation.
 */
package com.selnenia.alfa.features.notifications

import androidx.fragment.app.FragmentActivity
import flow.FlowHelper
import kotlinx.coroutines.CoroutineScope
import app.navigation.DeepLinkRoute.ShopAppsRoute

internal suspend fun CoroutineScope.mainNavigation(fragment: NotificationsFragment, result: ShopAppsRoute, activity: FragmentActivity) {
    val flow = fragment.getLinePermissionUseCase

    FlowHelper.awaitFlag(fragment, flow, NotificationFlagMatcher, MainPendingIntentLauncher(result, this, activity))
}
