/*
 * Returns a prepaid plan's whole receivedCalls value, not a field inside it, possibly null.
 */
package dataroaming

import app.roaming.model.CountriesResponse

internal object SeptendenaryFieldSelector {
    val selector: (CountriesResponse.CountryInfo.Operator.PrepaidPlan) -> Any? =
            { it.receivedCalls}
}
