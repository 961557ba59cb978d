/*
 * Fetches the attribute list of a service for a number converted to international form.
 * PhoneNumberListMapper turns the list into phone numbers and writes them into the shared
 * ServiceState.
 */
package app.bundle

import app.network.ServiceApi
import io.reactivex.Observable
import usecase.UseCase
import app.request.MsisdnServiceRequest
import app.service.catalog.ServiceState
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import phone.toInternationalPhone
import repository.SettingsStore

class ContactNumbersUseCase(
    private val api: ServiceApi,
    private val session: SettingsStore,
    val manager: ServiceState
) : UseCase<ContactNumbersUseCase.Params, List<String>>() {

    class Params(val service: AlfaServiceDetails, val msisdn: String, type: String)

    override fun buildObservable(params: Params): Observable<List<String>> {
        return api.listAttributes(
            MsisdnServiceRequest(
                session.getSessionKey(),
                params.msisdn.toInternationalPhone(),
                params.service.alias
            )
        ).map(PhoneNumberListMapper(this))
    }
}
