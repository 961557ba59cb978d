/*
 * Reads a prepaid plan's sms smsSentAbroad value, or null when sms is missing.
 */
package dataroaming

import app.roaming.model.CountriesResponse

internal object SexdenaryFieldSelector {
    val selector: (CountriesResponse.CountryInfo.Operator.PrepaidPlan) -> Any? =
            { it.sms?.smsSentAbroad}
}
