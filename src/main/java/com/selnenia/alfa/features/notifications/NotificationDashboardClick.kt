/*
 * Opens the dashboard screen from the notifications list. The member extension runs in the
 * fragment's scope. It passes getLinePermissionUseCase, a flag predicate and a block that starts
 * MyDashboardActivity to awaitResult.
 */
package com.selnenia.alfa.features.notifications

import android.content.Intent
import Bc.C_2
import app.model.FeatureFlags
import androidx.fragment.app.FragmentActivity
import com.selnenia.alfa.features.dashboard.MyDashboardActivity
import flow.awaitResult

class NotificationDashboardClick(
    private val fragment: NotificationsFragment,
    private val activity: FragmentActivity
) {
    /**
     * Reads getC. A null value counts as false, so only an explicit true passes.
     */
    private object DashboardResultPredicate : (FeatureFlags) -> Boolean {
        override fun invoke(flags: FeatureFlags): Boolean =
            (flags.getC() ?: false) == true
    }

    suspend fun C_2.invoke() = with(fragment) {
        awaitResult(getLinePermissionUseCase, DashboardResultPredicate) {
            val intent = Intent(activity, MyDashboardActivity::class.java)
            startActivity(intent)
        }
    }
}
