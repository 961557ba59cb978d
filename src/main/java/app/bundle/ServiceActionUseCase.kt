/*
 * Asks for a PIN code for a service action. It maps the ServiceType to an action word, then takes
 * one of two routes. Number actions go through the ServiceApi as a BundleActionRequest and always
 * yield a null holder. Other actions go through the BundleApi as a ServiceActivationRequest and
 * yield the notification message.
 */
package app.bundle

import app.crypto2.StringCipher
import app.security.encrypt
import io.reactivex.Observable
import usecase.UseCase
import app.data.mapping.ValueHolder
import app.network.BundleApi
import app.network.ServiceApi
import app.request.BundleActionRequest
import app.request.ServiceActivationRequest
import app.service.catalog.ServiceState
import app.service.catalog.ServiceType
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.exception.AppException
import repository.SettingsStore
import phone.toInternationalPhone

class ServiceActionUseCase(
    private val api: BundleApi,
    private val oldApi: ServiceApi,
    private val session: SettingsStore,
    private val manager: ServiceState,
    private val encryptor: StringCipher
) : UseCase<ServiceActionUseCase.Params, ValueHolder<String?>>() {

    class Params(val service: AlfaServiceDetails, val action: ServiceType, val pinCode: String?, val type: String, val admin: Boolean)

    override fun buildObservable(params: Params): Observable<ValueHolder<String?>> {
        val service = params.service
        /**
         * The alias in ServiceState.bundleInfo takes precedence over the service alias, on both
         * paths.
         */
        val alias = manager.bundleInfo?.overridingAlias ?: service.alias
        /**
         * ADD_NUMBER has no branch of its own, so it falls to "Subscribe". EDIT_NUMBER shares
         * "Modify" with MODIFY, and REMOVE_NUMBER shares "UnSubscribe" with UNSUBSCRIBE.
         */
        val action = when (params.action) {
            ServiceType.UNSUBSCRIBE -> "UnSubscribe"
            ServiceType.MODIFY -> "Modify"
            ServiceType.EDIT_NUMBER -> "Modify"
            ServiceType.REMOVE_NUMBER -> "UnSubscribe"
            ServiceType.RENEW -> "Renew"
            else -> "Subscribe"
        }
        /**
         * The else branch encrypts the PIN from params and forwards the admin flag to the request.
         */
        return when (params.action) {
            // If the device id is anything other than "Prepaid", the result is an error observable
            // carrying AppException, and no request is made.
            ServiceType.ADD_NUMBER, ServiceType.EDIT_NUMBER, ServiceType.REMOVE_NUMBER -> {
                // Number actions are only available for prepaid lines, through the old api
                if (session.getDeviceId().equals("Prepaid")) {
                    // This path sends the encrypted current number in international form, or an
                    // empty string if there is none, plus the name of the first entry of
                    // ServiceState.details.
                    oldApi.requestPinCode(
                        BundleActionRequest(
                            session.getSessionKey(),
                            session.getCurrentNumber()?.toInternationalPhone()
                                .orEmpty()
                                .encrypt(encryptor),
                            action,
                            alias,
                            manager.details?.first!!.name
                        )
                    )
                        .map(PlanDetailsFragmentInjector)
                } else Observable.error(AppException("Api call not found"))
            }
            else -> api.getPinCode(
                ServiceActivationRequest(
                    session.getSessionKey(),
                    params.pinCode.encrypt(encryptor),
                    params.type,
                    action,
                    alias,
                    params.type,
                    params.admin
                )
            )
                .map(StringResultMapper)
        }
    }
}
