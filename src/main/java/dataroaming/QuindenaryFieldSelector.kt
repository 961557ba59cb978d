/*
 * Reads a prepaid plan's sms smsSentToLebanon value, or null when sms is missing.
 */
package dataroaming

import app.roaming.model.CountriesResponse

internal object QuindenaryFieldSelector {
    val selector: (CountriesResponse.CountryInfo.Operator.PrepaidPlan) -> Any? =
            { it.sms?.smsSentToLebanon}
}
