package app.recharge

import Gb.u_2
import usecase.UseCase
import app.crypto2.StringCipher
import app.network.ServiceApi
import repository.SettingsStore
import api.request2.TokenRefreshRequest
import tb.d_2

class ServiceListUseCase(
    private val api: ServiceApi,
    private val session: SettingsStore,
    val encryptor: StringCipher,
) : UseCase<Unit, Any?>(0) {
    /**
     * The mapper yields null when the response or any step of the chain yields null; hence the
     * Any? result type.
     */
    override fun buildUseCaseObservable(params: Unit): d_2<out Any?> {
        return u_2(
            api.getTokenizationStatus(TokenRefreshRequest(session.getSessionKey())),
            { response ->
                response?.sessionExpiration
                    ?.parseToken { it.jwt }
                    ?.decryptCiphertext(encryptor)
                    ?.convertSecondsToIso(response.sessionExpiration!!)
                    ?.exposeId { response.merchantId }
                    ?.extractSessionData(encryptor) {msisdn, mid, ts ->
                        AuthSession(
                            userId = msisdn,
                            hashedPassword = mid,
                            expiresIn = ts
                        )
                    }
            })
    }
}
