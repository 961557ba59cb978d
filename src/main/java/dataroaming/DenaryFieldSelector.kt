/*
 * Reads a prepaid plan's callsToLebanon afterFirstMinute value, or null when callsToLebanon is
 * missing.
 */
package dataroaming

import app.roaming.model.CountriesResponse

internal object DenaryFieldSelector {
    val selector: (CountriesResponse.CountryInfo.Operator.PrepaidPlan) -> Any? =
            { it.callsToLebanon?.afterFirstMinute}
}
