/*
 * Reads a postpaid plan's sms smsSentToLebanon value, or null when sms is missing.
 */
package dataroaming

import app.roaming.model.CountriesResponse

internal object SecondaryFieldSelector {
    val selector: (CountriesResponse.CountryInfo.Operator.PostpaidPlan) -> Any? =
            { it.sms?.smsSentToLebanon}
}
