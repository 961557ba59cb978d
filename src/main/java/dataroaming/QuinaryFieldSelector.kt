/*
 * Reads a postpaid plan's receivedCalls offPeakHours value, or null when receivedCalls is missing.
 */
package dataroaming

import app.roaming.model.CountriesResponse

internal object QuinaryFieldSelector {
    val selector: (CountriesResponse.CountryInfo.Operator.PostpaidPlan) -> Any? =
            { it.receivedCalls?.offPeakHours}
}
