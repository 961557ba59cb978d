/*
 * Wraps an offer item as a callable that, given a controller, navigates to the plans screen with
 * the item's plan id (-1 when it has none), title and link.
 */
package com.selnenia.alfa.features.home

import app.home.ui.ActionHomeFragmentToPlansActivity as HomeToPlansAction
import com.selnenia.alfa.data.entity.OfferItem
import z1.m_2

class OfferItemAction2(private val offerItem: OfferItem) : (m_2) -> Unit {
    override fun invoke(controller: m_2) {
        controller.navigate(
            HomeToPlansAction(
                offerItem.planId ?: -1,
                offerItem.title,
                offerItem.link,
                null,
                null
            )
        )
    }
}
