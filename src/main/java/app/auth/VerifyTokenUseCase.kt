/*
 * Sends the stored session key and a token to sendProfilePin. It pairs the call with a lambda that
 * reduces the MessageResponse2 reply to its message, using an empty string when the message is
 * null.
 */
package app.auth

import api.request2.TokenRequest
import app.dispatch.DispatchAdapter
import app.dto.MessageResponse2
import app.network.ServiceApi
import repository.SettingsStore
import domain.UseCase

class VerifyTokenUseCase(
    private val api: ServiceApi,
    private val session: SettingsStore
) : UseCase<Any?, VerifyTokenUseCase.Params>(0) {
    // The second constructor argument is accepted but not kept
    class Params(
        val token: String?,
        extra: String?
    )

    override fun buildObservable(params: Params): tb.d_2<*> {
        val token = params.token
        /**
         * The session key is read when the call is built, so a later change to it does not affect
         * this request.
         */
        return Gb.u_2(
            api.sendProfilePin(TokenRequest(session.getSessionKey(), token)),
            DispatchAdapter(15, { response: MessageResponse2 ->
                response.message ?: ""
            })
        )
    }
}
