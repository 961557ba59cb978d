/*
 * Runs one of several end-of-operation steps on a screen, chosen by caseIndex, as a plain () ->
 * Unit that can be passed wherever such a callback is expected. Each branch casts target to the
 * screen type it expects and argument to the message String, except case 4, which reads a
 * Resource's message. Cases 1 to 3 move back in the navigation graph before showing argument as a
 * result message; any caseIndex other than 0 to 5 falls through to the PIN confirmation branch.
 */
package app.injection2

import android.content.ActivityNotFoundException

import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.FromPostpaidPayRechargeVerificationFragment
import com.selnenia.alfa.features.recharge.PaymentWebViewFragment
import com.selnenia.alfa.features.services.ServiceBundlesFragment
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment
import com.selnenia.alfa.features.sms.SendSMSFragment

import navigation.NavigationHelper
import app.services.ui.navigateUpOrFinish
import app.state.Resource

/**
 * target's runtime type must match the cast of the branch that caseIndex selects, or invoke throws
 * ClassCastException.
 */
class DeferredAction(
    private val target: BaseFragment<*>,
    private val argument: Any,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> target.run {
                // An ActivityNotFoundException raised while showing the message is swallowed, so
                // the SMS screen stays as it is.
                try {
                    NavigationHelper.showResultMessage(
                        this@DeferredAction.target as SendSMSFragment,
                        argument as String
                    )
                } catch (exception: ActivityNotFoundException) {
                }
            }
            // Here any failure in popping or showing the message propagates, unlike in case 2.
            1 -> target.run {
                val fragment = this@DeferredAction.target as FromPostpaidPayRechargeVerificationFragment
                // The false keeps the recharge menu on the stack and pops only the screens above
                // it.
                NavigationHelper.findNavController(fragment).popBackStack(
                    R.id.recharge_fragment,
                    false
                )
                NavigationHelper.showResultMessage(
                    fragment,
                    argument as String
                )
            }
            2 -> target.run {
                val fragment = this@DeferredAction.target as PaymentWebViewFragment
                // Any exception from popping or from the message is ignored, so a failure leaves
                // the payment screen without a message.
                try {
                    NavigationHelper.findNavController(fragment).popBackStack(
                        R.id.recharge_fragment,
                        false
                    )
                    NavigationHelper.showResultMessage(
                        fragment,
                        argument as String
                    )
                } catch (ignored: Exception) {
                }
            }
            3 -> target.run {
                val fragment = this@DeferredAction.target as ServiceBundlesFragment
                // While submitting, go up one step. Otherwise return to the services list.
                if (fragment.viewModel?.isSubmitting == true) {
                    NavigationHelper.findNavController(fragment).navigateUpOrFinish(fragment)
                } else {
                    NavigationHelper.findNavController(fragment)
                        .popBackStack(
                            R.id.myServicesFragment,
                            false
                        )
                }
                // The message is shown after navigation, in both branches.
                NavigationHelper.showResultMessage(
                    fragment,
                    argument as String
                )
            }
            // Error branch: the progress dialog closes before the non-cancelable error dialog
            // opens, and a null Resource message gives an empty one.
            4 -> target.run {
                val fragment = this@DeferredAction.target as ServiceBundlesFragment
                fragment.dismissProgressDialog()
                fragment.showErrorDialog((argument as Resource<*>).message.orEmpty())
            }
            5 -> target.run {
                val fragment = this@DeferredAction.target as ServiceDetailsFragment
                // The view model's service list is cleared before the result message, and nothing
                // happens to it when viewModel is null.
                fragment.viewModel?.clearServiceList()
                NavigationHelper.showResultMessage(
                    fragment,
                    argument as String
                )
            }
            else -> target.run {
                // Default branch: clears the service list, then shows the message, just as case 5
                // does for the details screen.
                val fragment = this@DeferredAction.target as ServicePinConfirmationFragment
                fragment.viewModel?.clearServiceList()
                NavigationHelper.showResultMessage(
                    fragment,
                    argument as String
                )
            }
        }
    }
}
