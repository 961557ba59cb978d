/*
 * Reads a prepaid plan's nationalCalls firstMinute value, or null when nationalCalls is missing.
 */
package dataroaming

import app.roaming.model.CountriesResponse

internal object SeptenaryFieldSelector {
    val selector: (CountriesResponse.CountryInfo.Operator.PrepaidPlan) -> Any? =
            { it.nationalCalls?.firstMinute}
}
