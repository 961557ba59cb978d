/*
 * Reads a postpaid plan's sms smsSent value, or null when sms is missing.
 */
package dataroaming

import app.roaming.model.CountriesResponse

object PrimaryFieldSelector {

    val selector: (CountriesResponse.CountryInfo.Operator.PostpaidPlan) -> Any? =
            { it.sms?.smsSent}
}
