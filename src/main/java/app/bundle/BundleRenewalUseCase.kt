/*
 * Renews a bundle through BundleApi.renewBundle and emits the success message, using
 * ServiceNameMapper. It works like the activation flow, with two differences: it always sends the
 * service's own alias, ignoring any alias in ServiceState.bundleInfo, and it sends only the active
 * bundle's name.
 */
package app.bundle

import app.crypto2.StringCipher
import app.security.encrypt
import io.reactivex.Observable
import usecase.UseCase
import app.network.BundleApi
import app.request.BundleSubscriptionRequest
import app.service.catalog.ServiceState
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import repository.SettingsStore

class BundleRenewalUseCase(
    private val api: BundleApi,
    private val session: SettingsStore,
    private val encryptor: StringCipher,
    private val manager: ServiceState
) : UseCase<BundleRenewalUseCase.Params, String>() {

    class Params(val service: AlfaServiceDetails, val pinCode: String?, val msisdn: String, val type: String, val flag: Boolean)

    override fun buildObservable(params: Params): Observable<String> {
        val service = params.service
        /**
         * The first bundle marked active, or null if there is none; only its name goes into the
         * request.
         */
        val activeBundle = service.bundles?.firstOrNull(AlfaServiceDetails.Bundle::isActive)
        return api.renewBundle(
            BundleSubscriptionRequest(
                session.getSessionKey(),
                params.msisdn.encrypt(encryptor),
                params.type,
                service.alias,
                params.pinCode.orEmpty().encrypt(encryptor),
                manager.bundleInfo?.name,
                manager.bundleInfo?.value,
                manager.bundleInfo?.displayName,
                activeBundle?.bundleName,
                params.flag
            )
        ).map(ServiceNameMapper)
    }
}
