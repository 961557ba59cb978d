/*
 * Handles a tap on a bundle in ServiceBundlesFragment by choosing between the activation dialog
 * and an error. Prepaid lines always reach showActivationDialog, postpaid lines only when their
 * postpaidStatus allows changes, and any other line type, including the null from a missing view
 * model, does nothing.
 */
package app.services.ui

import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.features.services.ServiceBundlesFragment

class BundleClickHandler(
    private val fragment: ServiceBundlesFragment
) : Function1<AlfaServiceDetails.Bundle, Unit> {

    override fun invoke(bundle: AlfaServiceDetails.Bundle) {
        val viewModel = fragment.createViewModel()
        // the line type: a fleet member's, else the session's (getDeviceId; getAppLanguage is the language)
        val lineType = viewModel?.run { userIdOverride ?: session.getDeviceId() }

        if (lineType == "Prepaid") {
            fragment.showActivationDialog(bundle)
        } else if (lineType == "Postpaid") {
            // serviceDetails is asserted non-null, so it must be loaded before a postpaid tap; a
            // null value throws here.
            val status = fragment.serviceDetails!!.postpaidStatus

            if (status == "ActivationRequired" ||
                status == "CancellationRequired") {
                val message = fragment.getString(R.string.error_service_bundle_modify_not_allowed)
                fragment.showErrorDialog(message)
            } else {
                fragment.showActivationDialog(bundle)
            }
        }
    }
}
