/*
 * Routes a shop-bundles notification through awaitResult, in the same way as the other
 * notification clicks. Unlike the plan and service clicks, both branches build a
 * NotificationBuilder target and then share one send call. The target is PlansBundlesActivity when
 * the route has an id and MainActivity otherwise.
 */
package com.selnenia.alfa.features.notifications

import android.os.Bundle
import Bc.C_2
import app.model.FeatureFlags
import app.navigation.DeepLinkRoute
import androidx.fragment.app.FragmentActivity
import com.selnenia.alfa.R
import com.selnenia.alfa.features.home.MainActivity
import com.selnenia.alfa.features.plans.PlansBundlesActivity
import flow.awaitResult
import deeplink.NotificationBuilder

class NotificationPlansBundleClick(
    private val fragment: NotificationsFragment,
    private val item: DeepLinkRoute.ShopBundlesRoute,
    private val activity: FragmentActivity
) {
    /**
     * Same getJ check as the plan and service predicates, with null treated as false.
     */
    private object PlansBundleResultPredicate : (FeatureFlags) -> Boolean {
        override fun invoke(flags: FeatureFlags): Boolean =
            (flags.getJ() ?: false) == true
    }

    /**
     * Member extension, so it is callable only with this class in scope and a C_2 receiver. Inside
     * with, getLinePermissionUseCase resolves against fragment.
     */
    suspend fun C_2.invoke() = with(fragment) {
        awaitResult(getLinePermissionUseCase, PlansBundleResultPredicate) {
            // The elvis falls back to the MainActivity builder when item.id is null, or if the
            // first build yields null.
            val pendingIntent = item.id?.let { id ->
                NotificationBuilder(this@NotificationPlansBundleClick.activity).run {
                    setTarget(PlansBundlesActivity::class.java)
                    setTitle(R.string.plans_bundles)
                    setIcon(R.drawable.ic_router)
                    setExtras(
                        Bundle().apply {
                            // For an id of 7, the extras carry id 7L.
                            putLong("id", id.toLong())
                            putString("title", "")
                        }
                    )
                    build()
                }
            } ?: run {
                NotificationBuilder(this@NotificationPlansBundleClick.activity).run {
                    setTarget(MainActivity::class.java)
                    setTitle(R.string.notifications)
                    setIcon(R.drawable.ic_notifications)
                    // This fallback uses 1, where the plan and service fallbacks use 0 and 2.
                    setExtras(Bundle().apply { putInt("sectionToShow", 1) })
                    build()
                }
            }
            // Sent once, for whichever branch produced the target.
            pendingIntent.send()
        }
    }
}
