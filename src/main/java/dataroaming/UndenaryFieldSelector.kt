/*
 * Reads a prepaid plan's internationalCalls firstMinute value, or null when internationalCalls is
 * missing.
 */
package dataroaming

import app.roaming.model.CountriesResponse

internal object UndenaryFieldSelector {
    val selector: (CountriesResponse.CountryInfo.Operator.PrepaidPlan) -> Any? =
            { it.internationalCalls?.firstMinute}
}
