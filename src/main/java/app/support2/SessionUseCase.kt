/*
 * Chooses the API call from the constructor mode, builds the request from the session key and
 * stored user, and maps the reply to a string.
 */
package app.support2

import Gb.u_2
import mappers.EmailResultMapper
import app.network.ServiceApi
import repository.SettingsStore
import request.SessionEmailRequest
import api.request2.MsisdnRequest
import tb.d_2
import usecase.UseCase

// Mode 0 loads the notification number; any other mode queries by the user's email
class SessionUseCase(private val api: ServiceApi, private val session: SettingsStore, private val mode: Int) :
    UseCase<Unit, String>(0) {
    /**
     * params is unused; the fixed mode decides the call, and a missing user yields an empty phone
     * number or email.
     */
    override fun execute(params: Unit): d_2<String?> = when (mode) {
        0 -> u_2(
            api.getNotificationNumber(MsisdnRequest(session.getSessionKey(), session.getUser2()?.phoneNumber ?: "")),
            StringOrEmpty
        )

        else -> u_2(
            api.fetchByEmail(SessionEmailRequest(session.getSessionKey(), session.getUser2()?.email ?: "")),
            EmailResultMapper
        )
    }
}
