/*
 * Sends the session key and a bundle code to the API and returns the code from the reply, or empty
 * text when the reply has none.
 */
package app.tellenex

import api.request.VerificationCodeRequest
import app.network.ServiceApi
import repository.SettingsStore
import usecase.BaseUseCase

class GetTelleNexProductChargingOptionUseCase(
    private val api: ServiceApi,
    private val session: SettingsStore,
) : BaseUseCase<String, String>() {

    override suspend fun performAction(bundleCode: String): String {
        // Exceptions are not caught here, so they reach the caller.
        return api.getBundleCode(
            VerificationCodeRequest(
                accessToken = session.getSessionKey(),
                bundleCode,
            ),
        ).code.orEmpty()
    }
}
