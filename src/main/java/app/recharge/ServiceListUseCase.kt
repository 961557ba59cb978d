package app.recharge

import Gb.u_2
import app.alfa.lambdas.UiActionHandler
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
     * The mapper (UiActionHandler mode 17) yields a pair: whether the customer is "Active", and the
     * decrypted token or null; hence the Any? result type.
     */
    override fun buildUseCaseObservable(params: Unit): d_2<out Any?> {
        return u_2(
            api.getTokenizationStatus(TokenRefreshRequest(session.getSessionKey())),
            UiActionHandler(17, this))
    }
}
