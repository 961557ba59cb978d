/*
 * Changes the quota of an existing secondary number, with the request chosen by the parent's type.
 * A non-"Prepaid" parent updates the shared quota using the product and charging option stored in
 * the number's PostpaidDetails. A prepaid parent changes the line quota using the bundle value,
 * device type and service stored in its PrepaidDetails. The secondary number comes from the
 * params, not from the TelleNexNumber. The server message is returned, or an empty string.
 */
package app.tellenex

import usecase.BaseUseCase
import api.request.SecondaryLineUpdateRequest
import api.request.SharedQuotaUpdateRequest
import app.network.ServiceApi
import java.math.BigDecimal
import repository.SettingsStore

class TelleNexModifyItemUseCase(private val api: ServiceApi, private val session: SettingsStore) : BaseUseCase<TelleNexModifyItemUseCase.ModifyItemParams, String>(0) { override suspend fun performAction(params: TelleNexModifyItemUseCase.ModifyItemParams): String {
        val isPrepaid = params.parentType == "Prepaid"
        val originalDetails = params.`number`.originalDetails
        return if (!isPrepaid) {
            // The cast needs originalDetails to match parentType; a PrepaidDetails value here
            // throws ClassCastException.
            val postpaidDetails = originalDetails as NumberDetails.PostpaidDetails
            val request = SharedQuotaUpdateRequest(
                session.getSessionKey(), params.mobileNumber, postpaidDetails.item.sharedProduct ?: "", params.secondaryNumber,
                postpaidDetails.item.shareProdChargingOption, params.newQuota.toPlainString())
            api.updateSharingQuota(request).message ?: ""
        } else {
            val prepaidDetails = originalDetails as NumberDetails.PrepaidDetails
            // A null bundleValue is sent as an empty string; the device type and the service pass
            // through as stored.
            val request = SecondaryLineUpdateRequest(
                session.getSessionKey(), params.mobileNumber, params.secondaryNumber, prepaidDetails.service.bundleValue ?: "",
                prepaidDetails.secondary.secondaryDeviceType, params.newQuota.toPlainString(), prepaidDetails.service.service)
            api.changeQuota(request).message ?: ""
        }
    }
    class ModifyItemParams(
        val mobileNumber: String, val parentType: String, val `number`: app.tellenex.TelleNexNumber, val secondaryNumber: String, val newQuota: BigDecimal)

}
