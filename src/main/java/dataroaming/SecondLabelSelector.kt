/*
 * Reads the national-call off-peak rate from a postpaid plan, or null when nationalCalls is
 * absent.
 */
package dataroaming

import app.roaming.model.CountriesResponse.CountryInfo.Operator.PostpaidPlan

object SecondLabelSelector : Function1<PostpaidPlan, String?> {
        override fun invoke(p0: PostpaidPlan): String? {
            return p0.nationalCalls?.offPeakHours
        }
}
