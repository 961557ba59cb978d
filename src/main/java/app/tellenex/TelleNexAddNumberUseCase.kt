/*
 * Adds a secondary number to a line, with the request chosen by the parent line's type. A prepaid
 * parent sends a single secondary-line request. Any other parent first resolves a charging option
 * and looks up the added number's own account type. It then buys a shared product whose charging
 * codes follow that type. Each branch returns the server message, or an empty string when the
 * message is null.
 */
package app.tellenex

import usecase.BaseUseCase
import api.request.SecondaryLineRequest
import api.request.SharedProductPurchaseRequest
import app.dto.AccountDetailsDto
import app.network.ServiceApi
import app.verification.MobileVerificationUseCase as MobileVerificationQueryBus
import app.tellenex.GetTelleNexProductChargingOptionUseCase as ConsumerSubscriberRepository
import java.math.BigDecimal
import repository.SettingsStore

class TelleNexAddNumberUseCase(private val api: ServiceApi, private val session: SettingsStore, private val repository: ConsumerSubscriberRepository, private val queryBus: MobileVerificationQueryBus) : BaseUseCase<TelleNexAddNumberUseCase.AddNumberParams, String>(0) { override suspend fun performAction(params: TelleNexAddNumberUseCase.AddNumberParams): String {
        // Only the exact string "Prepaid" takes this branch; any other value, including "prepaid",
        // buys a shared product instead.
        return if (params.parentType == "Prepaid") {
            // Quota goes out through toPlainString, so a value of 1E+1 is sent as "10" rather than
            // in exponent form.
            val request = SecondaryLineRequest(session.getSessionKey(), params.mobileNumber, params.`number`, params.device, params.newQuota.toPlainString())
            api.addSecondary(request).message ?: ""
        } else {
            val chargingOption = repository.execute(params.productName ?: "")
            val queryResult = queryBus.checkMobile(MobileVerificationQueryBus.Params(params.`number`))
            // blockingFirst waits for the first value the verification stream emits, and the cast
            // requires that value to be an AccountDetailsDto.
            val numberDetails = queryResult.blockingFirst() as AccountDetailsDto
            // The charging codes depend on whether the added number itself is prepaid.
            val isSourcePrepaid = numberDetails.type == "Prepaid"
            // Verified sessions request the broadband postpaid product; all other sessions request
            // mobile internet.
            val requestStandardProduct = if (session.isVerified()) "Mobile Broadband Postpaid" else "Mobile Internet"
            val request = SharedProductPurchaseRequest(
                session.getSessionKey(), params.mobileNumber, requestStandardProduct, params.`number`, chargingOption,
                params.newQuota.toPlainString(), mlascp = if (isSourcePrepaid) "MLA_PREPAID" else "MLA_POSTPAID", if (isSourcePrepaid) "MLA_VOP1_PREPAID" else "MLA_VOP1_POSTPAID")
            api.addNewSecondaryNumber(request).message ?: ""
        }
    }
    class AddNumberParams(
        val mobileNumber: String, val parentType: String, val `number`: String, val newQuota: BigDecimal, val source: String, val device: String? = null, val productName: String? = null)

}
