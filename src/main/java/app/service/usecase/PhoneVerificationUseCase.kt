/*
 * Switches the active line to the requested phone, then registers the device's OneSignal player id
 * for the session key. After that it runs the profile use case and reloads account details. The
 * session key is read before the switch, so a profile failure sets that earlier value back as the
 * active line.
 */
package app.service.usecase

import app.network.ServiceApi
import com.onesignal.OneSignal
import domain.UseCase
import app.session.UserProfileUseCase
import io.reactivex.Observable
import repository.ServiceProvider
import repository.SettingsStore
import api.request2.PlayerIdRequest

class PhoneVerificationUseCase(
    val verifier: UserProfileUseCase,
    val api: ServiceApi,
    val session: SettingsStore,
    val accountRepo: ServiceProvider
) : UseCase<Unit, PhoneVerificationUseCase.PhoneParams>(0) {

    override fun buildUseCaseObservable(params: PhoneParams): Observable<Unit> {
        val currentPhone = session.getSessionKey()
        return Observable.fromCallable(SelectPhoneCallable(this, params))
            .switchMap {
                // With no device state available, the player id sent is null.
                val playerId = OneSignal.getDeviceState()?.userId
                return@switchMap api.registerPlayerId(PlayerIdRequest(session.getSessionKey(), playerId))
            }
            .switchMap {
                return@switchMap verifier
                    .buildUseCaseObservable(Unit)
                    //Reset old phone
                    .doOnError(ResetPhoneOnError(this, currentPhone))
                    .flatMap(RefreshRepoLambda(this), Int.MAX_VALUE)
            }
    }

    class PhoneParams(val phoneNumber: String)
}
