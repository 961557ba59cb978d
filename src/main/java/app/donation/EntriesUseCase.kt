/*
 * Builds the donation entry list and a claim flag. It requests the NGO list with the session key
 * and language, the campaign brand records, and, only when notifications are enabled, donation
 * eligibility. The combining lambda turns each NGO into an entry with a matched brand logo and
 * pairs the list with the flag.
 */
package app.donation

import Gb.u_2
import com.selnenia.alfa.data.entity.Give4LifeEntry
import app.network.ApiUrls
import network.CampaignApi
import app.network.ServiceApi
import repository.SettingsStore
import api.request2.LineRequest
import api.request2.SessionRequest
import tb.d_2
import usecase.UseCase

class EntriesUseCase constructor(
    val api: ServiceApi,
    val campaignApi: CampaignApi,
    val session: SettingsStore,
) : UseCase<Unit, Pair<List<Give4LifeEntry>, Boolean>>() {

    override fun buildUseCaseSingle(params: Unit): d_2<Pair<List<Give4LifeEntry>, Boolean>> {

        val ngoListObservable = api.getNgoList(
            LineRequest(
                session.getSessionKey(),
                session.getAppLanguage(),
            )
        )

        val y4gBrandsObservable = campaignApi.ngos().j(scheduler)

        // The eligibility request is only sent when notifications are enabled; otherwise the
        // literal false is used as the flag.
        val eligibilityObservable = if (session.isNotificationsEnabled()) {
            u_2(
                api
                    .checkDonationEligibility(SessionRequest(session.getSessionKey()))
                    .j(scheduler),
                AcceptAllFilter.ACCEPT_ALL
            )
        } else {
            d_2.g(false)
        }

        return d_2.m(
            ngoListObservable,
            y4gBrandsObservable,
            eligibilityObservable
        ) { ngoListResponse, y4gBrands, canClaim ->

            // Each NGO takes the logo of the brand record with the same name, if there is one.
            val brandEntries = ngoListResponse.ngoList?.map {

                // The first brand with an equal record name wins, and its logo path is appended to
                // the website URL, so "/a.png" becomes websiteUrl + "/a.png". No match or no logo
                // leaves the image null.
                val image = y4gBrands.find { brand ->
                    brand.recordName == it.name
                }?.recordLogo?.let { icon ->
                    "${ApiUrls.websiteUrl}$icon"
                }

                // A null NGO name becomes "" in the first argument but stays null in the second.
                Give4LifeEntry(
                    it.name ?: "",
                    it.name,
                    image,
                    null,
                    it.description
                )
            } ?: emptyList()

            // A null NGO list gives an empty entry list rather than an error.
            Pair(brandEntries, canClaim)
        }
    }

}
