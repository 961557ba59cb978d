/*
 * Builds a DashboardFleetInfo for one number from two server calls, both keyed by the session key
 * and that number. One is MobileVerificationUseCase's account-details check, and the other is
 * ServiceApi's MSISDN details. Each is passed through j(scheduler), then handed to d_2.o with a
 * combining lambda. That lambda takes balance, bundles and line type from the account and fills
 * lineStatus from the plan name.
 */
package app.verification

import api.request2.MsisdnRequest
import app.data.mapping.flattenBundles
import app.dto.AccountDetailsDto
import app.dto.MsisdnDetails
import app.fleet.DashboardFleetInfo
import app.model.PlanDetailsItem
import app.network.ServiceApi
import domain.UseCase
import repository.SettingsStore
import tb.d_2
import java.util.regex.Pattern

class CombinedVerificationUseCase(
    private val useCase: MobileVerificationUseCase,
    private val api: ServiceApi,
    private val session: SettingsStore
) : UseCase<DashboardFleetInfo, CombinedVerificationUseCase.Params>() {

    /**
     * Number whose account and MSISDN details are both fetched.
     */
    class Params(val number: String)

    override fun execute(params: Params): d_2<DashboardFleetInfo> {
        val mobileNumber = params.number
        /**
         * The balance loses every whitespace character, so "1 250.00 " becomes "1250.00". A null
         * balance stays null, as does the second PlanDetailsItem value.
         */
        return d_2.o(
            useCase.checkMobile(MobileVerificationUseCase.Params(mobileNumber))
                .j(scheduler),
            api.getMsisdnDetails(MsisdnRequest(session.getSessionKey(), mobileNumber))
                .j(scheduler)
        ) { user: AccountDetailsDto, mobileItem: MsisdnDetails ->
            DashboardFleetInfo(
                consumption = PlanDetailsItem(
                    user.currentBalance?.let { Pattern.compile("\\s").matcher(it).replaceAll("") }, null
                ),
                services = user.flattenBundles(),
                lineType = user.type.orEmpty(), lineStatus = mobileItem.planName.orEmpty()
            )
        }
    }
}
