/*
 * Fetches account details for a mobile number together with the session key. execute returns
 * exactly what checkMobile returns. CombinedVerificationUseCase calls checkMobile directly.
 */
package app.verification

import Gb.u_2
import api.request2.MsisdnRequest
import app.dto.AccountDetailsDto
import app.network.ServiceApi
import domain.UseCase
import repository.SettingsStore
import tb.d_2

class MobileVerificationUseCase(
    private val api: ServiceApi,
    private val session: SettingsStore
) : UseCase<AccountDetailsDto, MobileVerificationUseCase.Params>() {

    class Params(val mobileNumber: String)

    override fun execute(params: Params): d_2<AccountDetailsDto> {
        return checkMobile(params)
    }

    fun checkMobile(params: Params): u_2<AccountDetailsDto, AccountDetailsDto> {
        val request = MsisdnRequest(session.getSessionKey(), params.mobileNumber)
        // u_2 receives the API call and the identity lambda it -> it.
        return u_2(api.getAccountDetails(request)) { it }
    }

}
