/*
 * Sends a transfer PIN request built from the stored session key and, once the server answers,
 * emits the caller's account id and reference as a pair taken from the lookup params.
 */
package app.recharge

import usecase.UseCase
import app.network.ServiceApi
import api.request2.TransferPinRequest
import repository.SettingsStore
import io.reactivex.Observable

class AccountLookupUseCase constructor(
    private val api: ServiceApi,
    private val session: SettingsStore
) : UseCase<AccountLookupUseCase.LookupParams, Any>() {

    class LookupParams(val accountId: String?, val reference: String?)

    override fun c(params: LookupParams): Observable<Any> {

        return api.sendTransferPinCode(TransferPinRequest(session.getSessionKey()))
            .map(AccountMapper(params))
    }

}
