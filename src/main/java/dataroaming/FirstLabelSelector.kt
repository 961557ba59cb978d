/*
 * Reads the national-call peak-hour rate from a postpaid plan, or null when nationalCalls is
 * absent.
 */
package dataroaming

import app.roaming.model.CountriesResponse.CountryInfo.Operator.PostpaidPlan

object FirstLabelSelector : Function1<PostpaidPlan, String?> {
        override fun invoke(p0: PostpaidPlan): String? {
            return p0.nationalCalls?.peakHours
        }
}
