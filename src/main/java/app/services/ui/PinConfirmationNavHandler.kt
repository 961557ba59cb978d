/*
 * Serves the pin confirmation screen in two roles chosen by step. Step 0 configures navigation
 * options; any other step receives the entered pin and starts the countdown.
 */
package app.services.ui

import androidx.navigation.NavOptionsBuilder
import app.data.mapping.ValueHolder
import com.selnenia.alfa.R
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment

class PinConfirmationNavHandler(private val fragment: ServicePinConfirmationFragment, private val step: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        if (step == 0) {
            val viewModel = fragment.viewModel
            // A missing view model counts as not submitting, so navigation then pops back to the
            // services manage screen rather than the login screen.
            if (viewModel != null && viewModel.isSubmitting) {
                (arg as NavOptionsBuilder).popUpTo(R.id.loginFragment, PopUpToInclusive.INCLUSIVE)
            } else {
                (arg as NavOptionsBuilder).popUpTo(R.id.servicesManageFragment, PopUpToNotInclusive.NOT_INCLUSIVE)
            }
        } else {
            // The argument must be a ValueHolder holding a String, or this throws
            // ClassCastException; the pin is stored before the countdown starts.
            fragment.pinCode = (arg as ValueHolder<*>).value as String
            fragment.countdownTimer.start()
        }
    }
}
