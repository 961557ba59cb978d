/*
 * Declares a use case that takes an empty EncryptedParams and holds a service API, a settings
 * store and a string cipher; execute touches only the session key.
 */
package app.recharge

import app.crypto2.StringCipher
import app.network.ServiceApi
import repository.SettingsStore
import usecase.UseCase

class EncryptedUseCase(

    private val api: ServiceApi,

    private val session: SettingsStore,

    private val encryptor: StringCipher

) : UseCase<EncryptedUseCase.EncryptedParams, String>() {

    override fun execute(params: EncryptedParams): tb.d_2<String> {

        session.getSessionKey()

        // always fails after reading the session key
        throw NullPointerException()
    }

    class EncryptedParams
}
