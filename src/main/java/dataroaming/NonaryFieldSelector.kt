/*
 * Reads a prepaid plan's callsToLebanon firstMinute value, or null when callsToLebanon is missing.
 */
package dataroaming

import app.roaming.model.CountriesResponse

internal object NonaryFieldSelector {
    val selector: (CountriesResponse.CountryInfo.Operator.PrepaidPlan) -> Any? =
            { it.callsToLebanon?.firstMinute}
}
