/*
 * Reads a prepaid plan's data rateMB value, or null when data is missing.
 */
package dataroaming

import app.roaming.model.CountriesResponse

internal object DuodenaryFieldSelector {
    val selector: (CountriesResponse.CountryInfo.Operator.PrepaidPlan) -> Any? =
            { it.data?.rateMB}
}
