/*
 * Sends a suspend-line request for the session's current number, using an empty string when none
 * is stored.
 */
package app.verification

import Gb.u_2
import api.request2.SuspendLineRequest
import app.network.ServiceApi
import domain.UseCase
import repository.SettingsStore
import tb.d_2

class SessionTokenUseCase(
    private val repository: ServiceApi,
    private val session: SettingsStore
) : UseCase<Unit?, SessionTokenUseCase.Params>() {
    class Params()

    override fun execute(params: Params): d_2<Unit?> {
        /**
         * The lambda ignores params and always returns null, matching the Unit? result type.
         */
        return u_2<Unit, Unit?>(repository.suspendLine(SuspendLineRequest(session.getSessionKey(), msisdn = session.getCurrentNumber() ?: ""))) {
            params.let { null }
        }
    }
}
