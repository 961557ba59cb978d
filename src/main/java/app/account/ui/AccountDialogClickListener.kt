/*
 * Handles dialog buttons for several screens. The kind index fixed at construction decides which
 * fragment type the held Fragment is cast to and which action runs. The actions are: running the
 * account cache-clearing use case, running a payment navigator, popping back to recharge,
 * navigating up, storing an entered PIN, or posting an empty success result. The which argument is
 * ignored, so the same action runs for whichever button the listener is attached to.
 */
package app.account.ui

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.injection2.LiveDataUseCase
import app.services.ui.navigateUpOrFinish
import app.dradatia.DradaTiaFragment
import app.state.Resource
import app.tellenex.TelleNexNumber
import app.util.text
import com.selnenia.alfa.R
import com.selnenia.alfa.features.account.MyAccountFragment
import com.selnenia.alfa.features.recharge.PayRechargeCategoriesFragment
import com.selnenia.alfa.features.recharge.PaymentWebViewFragment
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment

/**
 * The fragment must match the type its kind expects: 0 MyAccountFragment, 1
 * PayRechargeCategoriesFragment, 2 PaymentWebViewFragment, 3 ServiceDetailsFragment, 4
 * ServicePinConfirmationFragment, and any other value DradaTiaFragment. A mismatch throws
 * ClassCastException at click time.
 */
class AccountDialogClickListener(private val fragment: Fragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val fragment = fragment as MyAccountFragment
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    // Runs cacheCleaner with no input, routing errors to errorMessage and session
                    // expiry to the navigator. Nothing happens if the view model is null.
                    LiveDataUseCase(viewModel.cacheCleaner, Unit, viewModel.errorMessage, viewModel.exceptionFactory, viewModel.navigator, null).execute()
                }
            }

            1 -> {
                val fragment = fragment as PayRechargeCategoriesFragment
                fragment.appNavigator.execute()
            }
            2 -> {
                val fragment = fragment as PaymentWebViewFragment
                try {
                    // Returns to recharge_fragment and keeps it on the stack. Any exception is
                    // swallowed, so the click then has no effect.
                    fragment.findNavController().popBackStack(R.id.recharge_fragment, false)
                } catch (_: Exception) {
                }
            }
            3 -> {
                val fragment = fragment as ServiceDetailsFragment
                fragment.findNavController().navigateUpOrFinish(fragment)
            }
            4 -> {
                val fragment = fragment as ServicePinConfirmationFragment
                val binding = fragment.binding
                if (binding != null) {
                    // The PIN text is read only while the view binding exists; once the view is
                    // destroyed, the click does nothing.
                    val amount = binding.pinEditText.text()
                    val viewModel = fragment.viewModel
                    if (viewModel != null) {
                        viewModel.subscriptionManager.setPin(amount = amount)
                        // The PIN is stored first, then success is posted to refreshEvent, so
                        // observers see it already set.
                        viewModel.refreshEvent.value = Resource.success(Unit)
                    }
                }

            }
          else ->  {
                val fragment = fragment as DradaTiaFragment
                // An empty string is the success payload; fetchResult observers get a completion
                // signal with no data.
                fragment.dradaTiaViewModel.fetchResult.value = Resource.success("")
            }
        }
    }

    /**
     * Builds the DradaTiaFragment variant with kind 5, which lands in the else branch.
     */
    constructor(fragment: DradaTiaFragment, number: TelleNexNumber) : this(fragment, 5)
}
