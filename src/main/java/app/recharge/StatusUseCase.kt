/*
 * Sends a scratch-card recharge with a transaction id and reference, with no session key, and
 * emits the response message or an empty string.
 */
package app.recharge

import usecase.UseCase
import app.dto.ScratchCardRechargeBody
import app.network.ServiceApi
import io.reactivex.Observable

class StatusUseCase constructor(
    private val api: ServiceApi
) : UseCase<StatusUseCase.StatusParams, Any>() {


    class StatusParams(val transactionId: String?, val reference: String?)

    override fun c(params: StatusParams): Observable<Any> {

        return api.scratchCardRecharge(
            ScratchCardRechargeBody(
                params.transactionId,
                params.reference
            )
        ).map(ResponseValueMapper)
    }
}
