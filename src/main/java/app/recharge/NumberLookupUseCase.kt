/*
 * Registers a real-time online payment for the given string with the stored session key and emits
 * the response message, or an empty string when that message is null.
 */
package app.recharge

import usecase.UseCase
import app.network.ServiceApi
import api.request2.RegisterPaymentRequest
import repository.SettingsStore
import io.reactivex.Observable

class NumberLookupUseCase constructor(
    private val api: ServiceApi,
    private val session: SettingsStore
) : UseCase<String, Any>() {

    override fun c(params: String): Observable<Any> {

        return api.registerOnlinePaymentRealTime(
            RegisterPaymentRequest(
                session.getSessionKey(),
                params
            )
        ).map(ResultMapper.TEXT_MAPPER)
    }
}
