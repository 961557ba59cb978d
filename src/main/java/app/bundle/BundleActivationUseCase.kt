/*
 * Sends a bundle change for the chosen service through BundleApi.modifyBundle and emits the
 * server's success message. The request combines the session key, the number and PIN encrypted
 * with the StringCipher, the service's first active bundle, and the bundle info held in the shared
 * ServiceState. The response is turned into text by NullToEmptyMapper.
 */
package app.bundle

import app.crypto2.StringCipher
import app.security.encrypt
import io.reactivex.Observable
import usecase.UseCase
import app.network.BundleApi
import app.request.BundleChangeRequest
import app.service.catalog.ServiceState
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import repository.SettingsStore

class BundleActivationUseCase(
    private val api: BundleApi,
    private val session: SettingsStore,
    private val encryptor: StringCipher,
    private val manager: ServiceState
) : UseCase<BundleActivationUseCase.Params, String>() {

    class Params(val service: AlfaServiceDetails, val pinCode: String?, val msisdn: String, val type: String, val flag: Boolean)

    override fun buildObservable(params: Params): Observable<String> {
        val service = params.service
        /**
         * Null when the service has no bundle list or none is active; the old bundle name and
         * value are then sent as null.
         */
        val activeBundle = service.bundles?.firstOrNull(AlfaServiceDetails.Bundle::isActive)
        /**
         * The alias in ServiceState.bundleInfo wins over the service's own alias. A null PIN
         * becomes an empty string before encryption.
         */
        return api.modifyBundle(
            BundleChangeRequest(
                session.getSessionKey(),
                params.msisdn.encrypt(encryptor),
                params.type,
                manager.bundleInfo?.overridingAlias ?: service.alias,
                params.pinCode.orEmpty().encrypt(encryptor),
                activeBundle?.bundleName,
                activeBundle?.bundleValue,
                manager.bundleInfo?.name,
                manager.bundleInfo?.value,
                manager.bundleInfo?.displayName,
                params.flag
            )
        ).map(NullToEmptyMapper)
    }
}
