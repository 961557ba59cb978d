/*
 * Reads a prepaid plan's internationalCalls afterFirstMinute value, or null when
 * internationalCalls is missing.
 */
package dataroaming

import app.roaming.model.CountriesResponse

internal object SenaryFieldSelector {
    val selector: (CountriesResponse.CountryInfo.Operator.PrepaidPlan) -> Any? =
            { it.internationalCalls?.afterFirstMinute}
}
