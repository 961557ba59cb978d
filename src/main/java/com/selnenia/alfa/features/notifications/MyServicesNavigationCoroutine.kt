/*
 * Passes the fragment's getLinePermissionUseCase, ServicesFlagMatcher and a MyServicesLauncher for
 * the route to FlowHelper.awaitFlag; the launcher then opens MyServicesActivity.
 */
package com.selnenia.alfa.features.notifications

import androidx.fragment.app.FragmentActivity
import flow.FlowHelper
import kotlinx.coroutines.CoroutineScope
import app.navigation.DeepLinkRoute.ServicesRoute

internal suspend fun CoroutineScope.myServicesNavigation(fragment: NotificationsFragment, result: ServicesRoute, activity: FragmentActivity) {
    val flow = fragment.getLinePermissionUseCase

    FlowHelper.awaitFlag(fragment, flow, ServicesFlagMatcher, MyServicesLauncher(result, this, fragment, activity))
}
