package esimrequest

import api.request2.EsimRequest
import app.network.ServiceApi
import domain.UseCase
import io.reactivex.Observable
import repository.SettingsStore

/**
 * Submits the eSIM request form for the signed-in line; emits the verification token that the
 * verification screen sends back with the SMS code.
 */
class RequestEsimUseCase(
    private val api: ServiceApi,
    private val session: SettingsStore
) : UseCase<String, RequestEsimUseCase.ServiceParams>() {

    class ServiceParams(
        val email: String,
        val mobileNumber: String,
        val secondEmail: String,
        val countryCode: String
    )

    override fun run(params: ServiceParams): Observable<String> {
        val request = EsimRequest(
            session.getSessionKey(),
            params.email,
            params.mobileNumber,
            params.secondEmail,
            params.countryCode
        )
        return api.requestEsim(request).map { it.accessToken.orEmpty() }
    }
}
