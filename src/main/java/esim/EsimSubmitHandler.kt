/*
 * Wraps the eSIM confirmation call as a use case, sending the stored session key with the caller's
 * token and code in one request.
 */
package esim

import api.request2.EsimSubmitRequest
import app.network.ServiceApi
import domain.UseCase
import io.reactivex.Observable
import repository.SettingsStore

/** Confirms the eSIM request with the SMS code; emits the server's message. */
class EsimSubmitHandler(
    private val api: ServiceApi,
    private val session: SettingsStore
) : UseCase<String, EsimSubmitHandler.Params>() {

    class Params(val verificationToken: String, val otp: String)

    /**
     * A response without a message emits an empty string, never null.
     */
    override fun run(params: Params): Observable<String> =
        api.submitEsimRequest(EsimSubmitRequest(session.getSessionKey(), params.verificationToken, params.otp))
            .map { it.message.orEmpty() }
}
