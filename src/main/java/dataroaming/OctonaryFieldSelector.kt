/*
 * Reads a prepaid plan's nationalCalls afterFirstMinute value, or null when nationalCalls is
 * missing.
 */
package dataroaming

import app.roaming.model.CountriesResponse

internal object OctonaryFieldSelector {
    val selector: (CountriesResponse.CountryInfo.Operator.PrepaidPlan) -> Any? =
            { it.nationalCalls?.afterFirstMinute}
}
