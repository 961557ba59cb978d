/*
 * Holds the API client, session store and string cipher for a payment use case whose params type
 * carries no fields.
 */
package app.recharge

import usecase.UseCase
import app.crypto2.StringCipher
import app.network.ServiceApi
import repository.SettingsStore
import io.reactivex.Observable

class PaymentUseCase constructor(
    private val api: ServiceApi,
    private val session: SettingsStore,
    private val encryptor: StringCipher
) : UseCase<PaymentUseCase.PaymentParams, Any>() {


    class PaymentParams

    override fun c(params: PaymentParams): Observable<Any> {

        session.getSessionKey()
        throw NullPointerException()
    }

}
