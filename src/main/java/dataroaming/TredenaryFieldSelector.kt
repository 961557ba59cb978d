/*
 * Reads a prepaid plan's data chargingIncrementKB value, or null when data is missing.
 */
package dataroaming

import app.roaming.model.CountriesResponse

internal object TredenaryFieldSelector {
    val selector: (CountriesResponse.CountryInfo.Operator.PrepaidPlan) -> Any? =
            { it.data?.chargingIncrementKB}
}
