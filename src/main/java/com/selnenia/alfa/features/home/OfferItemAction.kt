/*
 * Navigates from home to the shop-services screen for a single offer, passing its title, link and
 * service id, when invoked with a NavController.
 */
package com.selnenia.alfa.features.home

import androidx.navigation.NavController
import com.selnenia.alfa.data.entity.OfferItem

class OfferItemAction(private val offerItem: OfferItem) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        val serviceId = offerItem.serviceId
        navController.navigate(
            MainNavDirections.homeToShopServices(offerItem.title, offerItem.link, serviceId)
        )
    }
}
