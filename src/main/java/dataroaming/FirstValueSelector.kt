/*
 * Reads the calls-to-Lebanon peak-hour rate from a postpaid plan, or null when that block is
 * absent.
 */
package dataroaming

import app.roaming.model.CountriesResponse.CountryInfo.Operator.PostpaidPlan

object FirstValueSelector : Function1<PostpaidPlan, String?> {
    override fun invoke(p0: PostpaidPlan): String? {
        return p0.callsToLebanon?.peakHours
    }
}
