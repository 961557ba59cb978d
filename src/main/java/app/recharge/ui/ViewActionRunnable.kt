/*
 * Deferred action that runs one of several follow-ups on a fragment, chosen by index. Indexes 0, 1
 * and any unlisted value dismiss the progress dialog and show the Resource's message as an error.
 * Index 2 clears the bundles screen's service list and shows a message. Index 3 leaves the details
 * screen and then shows a message. Each branch casts the fragment and result to the type it needs.
 */
package app.recharge.ui

import androidx.navigation.fragment.findNavController
import app.injection2.BaseFragment
import navigation.NavigationHelper
import app.services.ui.navigateUpOrFinish
import app.state.Resource
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.CreditTransferVerificationFragment
import com.selnenia.alfa.features.recharge.ScratchCardPayRechargeFragment
import com.selnenia.alfa.features.services.ServiceBundlesFragment
import com.selnenia.alfa.features.services.ServiceDetailsFragment

class ViewActionRunnable(
    private val bundleFragment: BaseFragment<*>,
    private val result: Any?,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            // The result must be a Resource with a non-null message; any other result fails on the
            // cast or on the non-null assertion.
            0 -> with(result as Resource<*>) {
                bundleFragment.dismissProgressDialog()
                bundleFragment.showErrorDialog(message!!)
            }
            1 -> with(result as Resource<*>) {
                bundleFragment.dismissProgressDialog()
                bundleFragment.showErrorDialog(message!!)
            }
            2 -> {
                (bundleFragment as ServiceBundlesFragment).apply {
                    // When createViewModel returns null, the list is not cleared, but the message
                    // is still shown.
                    createViewModel()?.clearServiceList()
                    NavigationHelper.showMessage(this, result as String)
                }
            }
            3 -> {
                (bundleFragment as ServiceDetailsFragment).apply {
                    // A null viewModel counts as not submitting and takes the pop path.
                    if (viewModel?.isSubmitting == true)
                        findNavController().navigateUpOrFinish(this)
                    else findNavController().popBackStack(R.id.serviceBundlesFragment, false)
                    // The message is shown after navigation has been requested, using this same
                    // fragment.
                    NavigationHelper.showMessage(this, result as String)
                }

            }
            else -> with(result as Resource<*>) {
                bundleFragment.dismissProgressDialog()
                bundleFragment.showErrorDialog(message!!)
            }
        }
    }
}
