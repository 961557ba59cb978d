/*
 * Fetches line data for the session key. Mode 0 requests the VPN fleet together with the user code
 * and maps it to a list through VpnFleetListMapper. Any other mode returns the raw line details
 * response.
 */
package app.service.usecase

import app.network.ServiceApi
import domain.UseCase
import io.reactivex.Observable
import repository.SettingsStore
import api.request2.ReturnFleetRequest
import request.MsisdnRequest

class AccountDataUseCase(
    val api: ServiceApi,
    val session: SettingsStore,
    val mode: Int
) : UseCase<Any, Unit>(0) {

    override fun buildUseCaseObservable(@Suppress("UNUSED_PARAMETER") params: Unit): Observable<*> = when (mode) {
        0 ->
            api.getVpnFleet(
                ReturnFleetRequest(session.getSessionKey(), session.getUserCode().orEmpty())
            )
                .map(VpnFleetListMapper)

        else -> api.fetchLineDetails(
            MsisdnRequest(
                session.getSessionKey()
            )
        )
    }
}
