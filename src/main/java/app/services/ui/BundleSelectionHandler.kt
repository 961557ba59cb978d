/*
 * Handles a bundle selection in ServiceBundlesFragment, ending either in an error dialog or in
 * showDeactivationDialog. The checks run in a fixed order: missing service details, then a pending
 * submission, then the canModify gate, and last the line-type rules for prepaid and postpaid
 * lines.
 */
package app.services.ui

import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.features.services.ServiceBundlesFragment
import navigation.NavigationHelper

class BundleSelectionHandler(
    private val fragment: ServiceBundlesFragment,
    private val checkModifiable: Boolean
) : Function2<AlfaServiceDetails.Bundle, Boolean, Unit>, (AlfaServiceDetails.Bundle) -> Unit {

    /** The adapter's form: a bundle counts as pending while the view model is still submitting. */
    override fun invoke(bundle: AlfaServiceDetails.Bundle) =
        invoke(bundle, fragment.createViewModel()?.isSubmitting == true)

    override fun invoke(bundle: AlfaServiceDetails.Bundle, isPending: Boolean) {
        val details = fragment.serviceDetails

        // Without details none of the rules below can run, so the user sees an error and the
        // screen is left through navigateUp.
        if (details == null) {
            fragment.showErrorDialog("Something went wrong. Please try the operation again.")
            NavigationHelper.findNavController(fragment).navigateUp()
            return
        }

        if (isPending) {
            val message = fragment.getString(2132017224)
            fragment.showErrorDialog(message)
            return
        }

        // When checkModifiable is false every bundle passes this gate; when it is true, a bundle
        // whose canModify is false produces no dialog at all.
        if (!checkModifiable || bundle.canModify) {
            val viewModel = fragment.createViewModel()
            // the line type: a fleet member's, else the session's (getDeviceId; getAppLanguage is the language)
            val lineType = viewModel?.run { userIdOverride ?: session.getDeviceId() }

            if (lineType == "Prepaid") {
                val serviceDetails = fragment.serviceDetails!!

                // A prepaid service in status "p" blocks deactivation while any bundle in the
                // fragment's args has prepaidStatus "s"; for example, args with statuses [p, s]
                // show the error and [p, p] open the dialog.
                if (serviceDetails.prepaidStatus == "p") {
                    val bundles = fragment.args.bundles.toList()
                    val hasStagedChanges = bundles.any { it.prepaidStatus == "s" }

                    if (hasStagedChanges) {
                        val message = fragment.getString(R.string.error_prepaid_bundle_modify_not_allowed)
                        fragment.showErrorDialog(message)
                    } else {
                        fragment.showDeactivationDialog(bundle)
                    }
                } else {
                    fragment.showDeactivationDialog(bundle)
                }
            } else {
                // Line types that are neither prepaid nor postpaid, null included, fall through to
                // showDeactivationDialog; postpaid lines return early on the two blocking
                // statuses.
                if (lineType == "Postpaid") {
                    if (fragment.serviceDetails!!.postpaidStatus == "ActivationRequired" ||
                        fragment.serviceDetails!!.postpaidStatus == "CancellationRequired") {
                        val message = fragment.getString(R.string.error_service_bundle_modify_not_allowed)
                        fragment.showErrorDialog(message)
                        return
                    }
                }

                fragment.showDeactivationDialog(bundle)
            }
        }
    }
}
