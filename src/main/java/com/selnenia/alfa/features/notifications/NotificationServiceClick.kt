/*
 * Opens a shop service from a notification's services route, with the same shape as
 * NotificationPlanClick. The block given to awaitResult starts ShopServicesActivity directly when
 * item.id is present. Otherwise it builds a MainActivity target through NotificationBuilder and
 * sends it.
 */
package com.selnenia.alfa.features.notifications

import android.content.Intent
import android.os.Bundle
import Bc.C_2
import app.model.FeatureFlags
import app.navigation.DeepLinkRoute
import androidx.fragment.app.FragmentActivity
import com.selnenia.alfa.R
import com.selnenia.alfa.features.home.MainActivity
import com.selnenia.alfa.features.shop.ShopServicesActivity
import flow.awaitResult
import deeplink.NotificationBuilder

class NotificationServiceClick(
    private val fragment: NotificationsFragment,
    private val item: DeepLinkRoute.ShopServicesRoute,
    private val activity: FragmentActivity
) {
    /**
     * A null getJ counts as false, matching the plan and bundle predicates.
     */
    private object ServiceResultPredicate : (FeatureFlags) -> Boolean {
        override fun invoke(flags: FeatureFlags): Boolean =
            (flags.getJ() ?: false) == true
    }

    suspend fun C_2.invoke() = with(fragment) {
        awaitResult(getLinePermissionUseCase, ServiceResultPredicate) {
            // The run branch is reached only when item.id is null, because startActivity returns
            // Unit rather than null.
            item.id?.let {
                val bundle = Intent(activity, ShopServicesActivity::class.java).apply {
                    putExtras(
                        Bundle().apply {
                            // An id of 15 becomes serviceId 15L; the title, link and line type are
                            // left blank or null.
                            putLong("serviceId", it.toLong())
                            putString("serviceTitle", "")
                            putString("serviceLink", null)
                            putString("lineType", null)
                        }
                    )
                }
                startActivity(bundle)
            } ?: run {
                val pendingIntent = NotificationBuilder(this@NotificationServiceClick.activity).run {
                    setTarget(MainActivity::class.java)
                    setTitle(R.string.notifications)
                    setIcon(R.drawable.ic_notifications)
                    // This fallback uses 2, where the plan and bundle fallbacks use 0 and 1.
                    setExtras(Bundle().apply { putInt("sectionToShow", 2) })
                    build()
                }
                // Sent only on the path with no id.
                pendingIntent.send()
            }
        }
    }

}
