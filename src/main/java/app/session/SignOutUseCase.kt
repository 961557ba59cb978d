package app.session

import api.request2.TokenRequest2
import app.alfa.lambdas.ShopActionHandler
import app.exception.AppExceptionFactory
import app.network.ServiceApi
import app.tracking.IntentFactory
import com.selnenia.alfa.data.analytics.AnalyticsHandler
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import repository.SettingsStore
import usecase.UseCase

/**
 * Signs the line out: the server's `signout` with the session's token (a session the server already ended, code 103,
 * counts as signed out: ShopActionHandler's last branch), then the session is cleared and its end logged. Settings'
 * Log out and the removal of the last stored number run it; their code names it RechargeOptionsUseCase.
 */
class SignOutUseCase(
    private val api: ServiceApi,
    private val session: SettingsStore,
    private val analyticsHandler: AnalyticsHandler,
    val extra: AppExceptionFactory
) : UseCase<Unit, Unit>() {

    @Suppress("UNCHECKED_CAST")
    override fun execute(params: Unit): Any = api.signout(TokenRequest2(session.getSessionKey()))
        .onErrorResumeNext(Function<Throwable, ObservableSource<Unit>> { ShopActionHandler(24, this).invoke(it) as ObservableSource<Unit> })
        .doOnNext {
            session.logout()
            session.clearSession()
            IntentFactory.logSessionEnd(session, analyticsHandler)
        }
}
