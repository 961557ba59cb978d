package com.selnenia.alfa.features.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selnenia.alfa.R

/** Global action to the offers screen. */
object CommonDirections {
    fun toOffers(): NavDirections = ActionOnlyNavDirections(R.id.to_offers)
}
