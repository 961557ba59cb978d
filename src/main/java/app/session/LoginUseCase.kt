/*
 * Signs a user in and then resets the local session. It builds a LoginRequest from the value
 * stored under the username plus the given credentials, and sends it through api.deleteAccount. It
 * turns one allowed error code into success. After that it stores the username and logs the
 * session out. It then either runs phone verification with the token or also clears the session.
 */
package app.session

import api.request2.LoginRequest
import app.exception.AppExceptionFactory
import app.network.ServiceApi
import repository.SettingsStore
import app.service.usecase.PhoneVerificationUseCase
import app.tracking.IntentFactory
import domain.UseCase
import com.selnenia.alfa.data.analytics.AnalyticsHandler
import io.reactivex.Observable

class LoginUseCase(
    private val api: ServiceApi,
    val session: SettingsStore,
    val analyticsHandler: AnalyticsHandler,
    private val repository: PhoneVerificationUseCase,
    private val appExceptionFactory: AppExceptionFactory
) : UseCase<Any, LoginUseCase.LoginParams>() {

    class LoginParams(
        val deviceId: String?,
        val username: String?,
        val password: String?,
        val token: String?
    )

    override fun run(params: LoginParams): Observable<Any> {
        /**
         * The value stored under the username (an empty string when the username is null) becomes
         * the request's locale. A null result here throws NullPointerException before any request
         * is sent.
         */
        val locale = session.getValueFor(params.username.orEmpty())!!
        val request = LoginRequest(locale, params.username, params.password, params.deviceId)
        /**
         * A successful response emits false, while the allowed error emits true.
         */
        return api.deleteAccount(request)
            .map { false }
            .onErrorResumeNext(io.reactivex.functions.Function<Throwable, Observable<Boolean>> {
                // Every failure is first wrapped by appExceptionFactory, so code 103 is checked on
                // the wrapped error. Any other code fails the stream with that wrapped error
                // rather than the raw Throwable.
                val appError = appExceptionFactory.create(it)

                // error code 103 lets the flow go on as a success
                if (appError.code == 103)
                    Observable.just(true)
                else
                    Observable.error(appError)
            })
            .flatMap {
                // The nickname is set before either branch calls session.logout().
                session.setName(params.username.orEmpty())

                // With a token, only logout() runs and phone verification follows. Without one,
                // clearSession() also runs and Unit is emitted.
                if (params.token != null) {
                    session.logout()

                    // Verification runs with the token. Each value it emits is replaced by the
                    // result of IntentFactory.track, so tracking happens once per verification
                    // emission.
                    repository.buildUseCaseObservable(PhoneVerificationUseCase.PhoneParams(params.token))
                        .map {
                            IntentFactory.track(session, analyticsHandler)
                        }
                } else {
                    session.logout()
                    session.clearSession()

                    Observable.just(Unit)
                }
            }
    }
}
