/*
 * Reads the data charging increment in KB from a postpaid plan, or null when data is absent.
 */
package dataroaming

import app.roaming.model.CountriesResponse.CountryInfo.Operator.PostpaidPlan

object SecondTextSelector : Function1<PostpaidPlan, String?> {
        override fun invoke(p0: PostpaidPlan): String? {
            return p0.data?.chargingIncrementKB
        }
}
