/*
 * Removes a secondary number from a line, with the call chosen by the parent's type. A
 * non-"Prepaid" parent cancels sharing of the stored shared product. A prepaid parent unsubscribes
 * the secondary at once when its status is "s", and otherwise removes it as pending. Every request
 * carries the session key, the parent mobile number and the number's own string. The server
 * message is returned, or an empty string when it is null.
 */
package app.tellenex

import usecase.BaseUseCase
import api.request.ProductRequest
import api.request.ServiceActivationRequest
import api.request.ServiceLineRequest
import app.network.ServiceApi
import repository.SettingsStore

class TelleNexRemoveNumberUseCase(private val api: ServiceApi, private val session: SettingsStore) : BaseUseCase<TelleNexRemoveNumberUseCase.RemoveNumberParams, String>(0) { override suspend fun performAction(params: TelleNexRemoveNumberUseCase.RemoveNumberParams): String {
        val isPrepaid = params.parentType == "Prepaid"
        val originalDetails = params.`number`.originalDetails
        // The secondary number is read from the TelleNexNumber itself.
        val secondaryNumber = params.`number`.`number`
        return if (!isPrepaid) {
            // originalDetails must be PostpaidDetails here, or the cast throws.
            val postpaidDetails = originalDetails as NumberDetails.PostpaidDetails
            val request = ProductRequest(session.getSessionKey(), params.mobileNumber, postpaidDetails.item.sharedProduct ?: "", secondaryNumber)
            api.cancelSecondarySharing(request).message ?: ""
        } else {
            val prepaidDetails = originalDetails as NumberDetails.PrepaidDetails
            // Only the exact status "s" counts as active; null or any other value, such as "S",
            // takes the pending-removal call.
            val isActive = prepaidDetails.secondary.secondaryStatus == "s"
            if (isActive) {
                val request = ServiceActivationRequest(session.getSessionKey(), params.mobileNumber, secondaryNumber, prepaidDetails.service.service ?: "")
                api.unsubscribeSecondaryOnSpot(request).message ?: ""
            } else {
                val request = ServiceLineRequest(session.getSessionKey(), params.mobileNumber, secondaryNumber, prepaidDetails.service.service ?: "")
                api.removePendingSecondary(request).message ?: ""
            }
        }
    }
    class RemoveNumberParams(
        val mobileNumber: String, val parentType: String, val `number`: app.tellenex.TelleNexNumber)

}
