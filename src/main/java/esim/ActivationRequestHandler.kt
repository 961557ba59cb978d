package esim

import api.request2.EsimActivationRequest
import app.dto.TokenResponseDto
import app.network.ServiceApi
import domain.UseCase
import io.reactivex.Observable
import repository.SettingsStore

/** Sends the eSIM form; the server texts a code to the number and answers with the request's verification token. */
class ActivationRequestHandler(
    private val api: ServiceApi,
    private val session: SettingsStore
) : UseCase<String, ActivationRequestHandler.ActivationParams>() {

    class ActivationParams(val firstName: String, val lastName: String, val email: String, val phoneNumber: String)

    override fun run(params: ActivationParams): Observable<String> =
        api.requestEsimActivation(
            EsimActivationRequest(session.getSessionKey(), params.firstName, params.lastName, params.email, params.phoneNumber)
        ).map { response: TokenResponseDto -> response.accessToken.orEmpty() }
}
