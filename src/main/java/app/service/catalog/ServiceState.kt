package app.service.catalog

import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.data.entity.ServiceBundleInfo

class ServiceState {
    var loaded = false
    var sessionValid = false
    var details: Pair<AlfaServiceDetails, ServiceType?>? = null
    var bundleInfo: ServiceBundleInfo? = null
    var sessionInfo: Pair<String?, String?>? = null
    val pendingActions = ArrayList<Any>()
    var errorMessage: String? = null

    /** The PIN typed on the confirmation screen for the pending action. */
    var pinCode: String? = null
        private set

    /** [pinCode] under the name the PIN screen sets. */
    var pin: String?
        get() = pinCode
        @JvmName("assignPin") set(value) { pinCode = value }

    fun setPin(amount: String) {
        pinCode = amount
        // the PIN screen's submit (LambdaDispatcher 24) sends the pending action with it under this name
        errorMessage = amount
    }

    /**
     * sessionValid and sessionInfo are left untouched, so session data outlives a reset.
     */
    fun reset() {
        loaded = false
        details = null
        bundleInfo = null
        errorMessage = null
        pendingActions.clear()
    }
}
