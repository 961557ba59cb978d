/*
 * Reads a postpaid plan's receivedCalls peakHours value, or null when receivedCalls is missing.
 */
package dataroaming

import app.roaming.model.CountriesResponse

internal object QuaternaryFieldSelector {
    val selector: (CountriesResponse.CountryInfo.Operator.PostpaidPlan) -> Any? =
            { it.receivedCalls?.peakHours}
}
