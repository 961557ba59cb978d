/*
 * Adds a preferred number for a service and emits an empty string on success. The request includes
 * the number pair stored in ServiceState.sessionInfo, which the success path then clears.
 */
package app.bundle

import app.network.ServiceApi
import io.reactivex.Observable
import usecase.UseCase
import app.request.PreferredNumberRequest
import app.service.catalog.ServiceState
import app.services.ui.ServiceOption
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import phone.toInternationalPhone
import repository.SettingsStore

class NumberSubmitUseCase(
    private val api: ServiceApi,
    private val session: SettingsStore,
    private val manager: ServiceState
) : UseCase<NumberSubmitUseCase.Params, String?>() {

    class Params(
        val service: AlfaServiceDetails,
        val option: ServiceOption,
        val pinCode: String?,
        val mainNumber: String,
        type: String
    )

    override fun buildObservable(params: Params): Observable<String?> {
        val service = params.service
        val alias = service.alias
        /**
         * Only these two aliases get an attribute identifier; any other alias, or a null alias,
         * sends null.
         */
        val attributeIdentifier = when (alias) {
            "FAHUCH" -> "FCH"
            "FAFSRV" -> "FAF"
            else -> null
        }
        /**
         * Both halves of sessionInfo are converted to international form and may be null. A null
         * alias is sent as an empty string.
         */
        return api.addPreferredNumber(
            PreferredNumberRequest(
                session.getSessionKey(),
                params.option.value,
                attributeIdentifier,
                params.mainNumber.toInternationalPhone(),
                params.pinCode,
                manager.sessionInfo?.first?.toInternationalPhone(),
                manager.sessionInfo?.second?.toInternationalPhone(),
                alias.orEmpty()
            )
        ).map {
            // Clears the stored number pair on each successful response, so the next submission
            // starts without it.
            manager.sessionInfo = null; ""
        }
    }
}
