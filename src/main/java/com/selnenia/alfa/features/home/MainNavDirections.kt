package com.selnenia.alfa.features.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selnenia.alfa.R

/** Global actions of the main graph that the FAB menu of MainActivity starts. */
object MainNavDirections {
    fun homeToAcceptedBids(fromPayment: Boolean, orderId: String, amount: Double): NavDirections =
        BundleNavDirections(R.id.home_to_accepted_bids, Bundle().apply {
            putBoolean("fromPayment", fromPayment)
            putString("orderId", orderId)
            putDouble("amount", amount)
        })

    fun homeToShopServices(title: String?, link: String?, serviceId: Long?): NavDirections =
        BundleNavDirections(R.id.home_to_shop_services, Bundle().apply {
            putString("serviceTitle", title)
            putString("serviceLink", link)
            putLong("serviceId", serviceId ?: -1L)
            // the signed-in line's type (the session keeps it under getDeviceId): back from the details lists its categories
            putString("lineType", app.base.AppDependencies.dataHolder.session.get().getDeviceId())
        })

    fun homeToRequestedBids(): NavDirections = ActionOnlyNavDirections(R.id.home_to_requested_bids)

    fun homeToOffers(category: String, amount: Double, page: Int): NavDirections =
        BundleNavDirections(R.id.home_to_offers, Bundle().apply {
            putString("category", category)
            putDouble("amount", amount)
            putInt("page", page)
        })
}

/** Directions with a fixed action id and the arguments given. */
class BundleNavDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections
