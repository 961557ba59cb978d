/*
 * Opens a plan from a notification's shop-plans route. In the fragment's scope, the member
 * extension gives awaitResult the line-permission use case, a getJ predicate and a block that
 * branches on item.id. With an id, the block starts PlansActivity directly with plan extras.
 * Without one, it builds a MainActivity target through NotificationBuilder and sends it.
 */
package com.selnenia.alfa.features.notifications

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import Bc.C_2
import app.model.FeatureFlags
import app.navigation.DeepLinkRoute
import androidx.fragment.app.FragmentActivity
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import com.selnenia.alfa.features.home.MainActivity
import com.selnenia.alfa.features.plans.PlansActivity
import flow.awaitResult
import java.io.Serializable
import deeplink.NotificationBuilder

class NotificationPlanClick(
    private val fragment: NotificationsFragment,
    private val item: DeepLinkRoute.ShopPlansRoute,
    private val activity: FragmentActivity
) {
    /**
     * A null getJ is treated as false; the bundle and service clicks use the same check.
     */
    private object PlanResultPredicate : (FeatureFlags) -> Boolean {
        override fun invoke(flags: FeatureFlags): Boolean =
            (flags.getJ() ?: false) == true
    }

    suspend fun C_2.invoke() = with(fragment) {
        awaitResult(getLinePermissionUseCase, PlanResultPredicate) {
            // Only the route id is carried over; the other plan fields are filled with blank or
            // null values.
            item.id?.let { id ->
                val bundle = Intent(activity, PlansActivity::class.java).apply {
                    putExtras(
                        Bundle().apply {
                            // For an id of 42, the extras hold planId 42L.
                            putLong("planId", id.toLong())
                            putString("planTitle", "")
                            putString("planLink", null)
                            putString("lineType", null)
                            // Chooses the putter that matches how PlansBundlesCategory is
                            // declared. If the type is neither Parcelable nor Serializable, no
                            // category key is written.
                            when {
                                Parcelable::class.java.isAssignableFrom(PlansBundlesCategory::class.java) ->
                                    putParcelable("category", null)
                                Serializable::class.java.isAssignableFrom(PlansBundlesCategory::class.java) ->
                                    putSerializable("category", null)
                            }
                        }
                    )
                }
                startActivity(bundle)
            } ?: run {
                // Reached only when item.id is null, because startActivity returns Unit rather
                // than null. The label makes activity mean this class's field, not a same-named
                // member of the fragment or the builder.
                val pendingIntent = NotificationBuilder(this@NotificationPlanClick.activity).run {
                    setTarget(MainActivity::class.java)
                    setTitle(R.string.notifications)
                    setIcon(R.drawable.ic_notifications)
                    // sectionToShow is 0 here, while the bundle and service clicks use 1 and 2.
                    setExtras(Bundle().apply { putInt("sectionToShow", 0) })
                    build()
                }
                pendingIntent.send()
            }
        }
    }
}
