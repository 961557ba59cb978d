/*
 * Sends a credit transfer request with the session key and the name and email params, then emits
 * the response message through ValueMapper.
 */
package app.recharge

import usecase.UseCase
import api.request2.CreditTransferRequest
import app.network.ServiceApi
import repository.SettingsStore
import io.reactivex.Observable

class SubmitDetailsUseCase constructor(
    private val api: ServiceApi,
    private val session: SettingsStore
) : UseCase<SubmitDetailsUseCase.SubmitDetailsParams, Any>() {


    class SubmitDetailsParams(val firstName: String?, val lastName: String?, val email: String?)

    override fun c(params: SubmitDetailsParams): Observable<Any> {

        /**
         * CreditTransferRequest takes lastName, then email, then firstName, so this order matters.
         */
        return api.transferCredit(CreditTransferRequest(session.getSessionKey(), params.lastName, params.email, params.firstName))
            .map(ValueMapper)
    }

}
