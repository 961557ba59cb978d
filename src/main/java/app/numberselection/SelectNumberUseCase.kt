/*
 * Switches to a chosen number in two chained steps. The first step emits false after a server
 * sign-out succeeds, true when error code 103 is recovered, and false at once when no token is
 * stored. Any other sign-out error passes on as an app exception. The Boolean then drives
 * SelectNumberContinuation, which updates the session and may run phone verification.
 */
package app.numberselection

import app.service.usecase.PhoneVerificationUseCase
import com.selnenia.alfa.data.analytics.AnalyticsHandler
import usecase.UseCase
import app.exception.AppExceptionFactory
import app.network.ServiceApi
import io.reactivex.Observable
import repository.SettingsStore
import api.request2.TokenRequest2

class SelectNumberUseCase(
      val api: ServiceApi,
      val session: SettingsStore,
      val analyticsHandler: AnalyticsHandler,
      val repository: PhoneVerificationUseCase?,
      val appExceptionFactory: AppExceptionFactory) : UseCase<SelectNumberUseCase.Params, Any>(0) {
    
    /**
     * Signs out the token stored for the selected number, if there is one,
     * then continues with [SelectNumberContinuation].
     */
    public override fun execute(params : Params) : Observable<Any> {
        // Tokens are stored under the number as key; a null token means there is nothing to sign
        // out on the server.
        val token = session.getValueFor(params.selectedNumber)
        val observable = (if (token != null) {
            val logoutRequest = TokenRequest2(token)
            api.signout(logoutRequest)
                    .map(FalseResultFunction)
                    .onErrorResumeNext(ErrorRecoveryFunction(this))
        } else {
                Observable.just(false)
        })
        // flatMap runs the continuation for each Boolean emitted by the first step; an error that
        // survives recovery skips it and reaches the subscriber.
        return observable.flatMap(SelectNumberContinuation(this, params)::invoke)
    }
    
    
    /**
     * A null confirmationCode makes the continuation skip phone verification.
     */
    class Params(val selectedNumber : String, val confirmationCode : String?)
}
