/*
 * Sends the session key and app language through sendProfilePin. Because ErrorCodeMapper ignores
 * the response, every emission becomes "no_code".
 */
package app.session

import api.request2.TokenRequest
import app.network.ServiceApi
import repository.SettingsStore
import domain.UseCase
import io.reactivex.Observable

class TokenUpdateUseCase(
    private val api: ServiceApi,
    private val session: SettingsStore
) : UseCase<String, Unit>() {

    override fun run(params: Unit): Observable<String> {
        val request = TokenRequest(session.getSessionKey(), session.getAppLanguage())
        return api.sendProfilePin(request).map(ErrorCodeMapper)
    }
}
