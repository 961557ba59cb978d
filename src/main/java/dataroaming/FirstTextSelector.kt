/*
 * Reads the per-MB data rate from a postpaid plan, or null when data is absent.
 */
package dataroaming

import app.roaming.model.CountriesResponse.CountryInfo.Operator.PostpaidPlan

object FirstTextSelector : Function1<PostpaidPlan, String?> {
        override fun invoke(p0: PostpaidPlan): String? {
            return p0.data?.rateMB
        }
}
