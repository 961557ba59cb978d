/*
 * Reads a prepaid plan's sms smsSent value, or null when sms is missing.
 */
package dataroaming

import app.roaming.model.CountriesResponse

internal object QuattuordenaryFieldSelector {
    val selector: (CountriesResponse.CountryInfo.Operator.PrepaidPlan) -> Any? =
            { it.sms?.smsSent}
}
