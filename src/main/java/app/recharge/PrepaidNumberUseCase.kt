/*
 * Requests the card list for a prepaid number, sending it with the stored session key, and passes
 * each response to PaymentLimitMapper.
 */
package app.recharge

import usecase.UseCase
import app.network.ServiceApi
import api.request2.PrepaidNumberRequest
import repository.SettingsStore
import io.reactivex.Observable

class PrepaidNumberUseCase constructor(
    private val api: ServiceApi,
    private val session: SettingsStore
) : UseCase<PrepaidNumberUseCase.PrepaidNumberParams, Any>() {

    class PrepaidNumberParams(val prepaidNumber: String)

    override fun c(params: PrepaidNumberParams): Observable<Any> {

        return api.getCardsList(PrepaidNumberRequest(session.getSessionKey(), params.prepaidNumber))
            .map(PaymentLimitMapper::invoke)
    }
}
