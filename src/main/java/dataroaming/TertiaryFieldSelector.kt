/*
 * Reads a postpaid plan's sms smsSentAbroad value, or null when sms is missing.
 */
package dataroaming

import app.roaming.model.CountriesResponse

internal object TertiaryFieldSelector {
    val selector: (CountriesResponse.CountryInfo.Operator.PostpaidPlan) -> Any? =
            { it.sms?.smsSentAbroad}
}
