/*
 * Runs a deferred step for a fragment as a no-argument function, with actionType picking which
 * fragment type and argument type to cast to. Cases 0 and 1 show the terms of a shop service or a
 * plan bundle in an HTML dialog. Case 2 leaves the PIN confirmation screen and hands back a string
 * result, and any other value shows an error dialog built from a Resource.
 */
package app.alfa.lambdas

import app.features.observe.showHtmlDialog
import androidx.navigation.fragment.findNavController
import app.injection2.BaseFragment
import app.model.PlanBundleEntity
import app.model.ShopService
import app.services.ui.navigateUpOrFinish
import app.state.Resource
import com.selnenia.alfa.R
import com.selnenia.alfa.features.plans.BundleDetailsFragment
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment
import com.selnenia.alfa.features.shop.ShopServiceDetailsFragment
import navigation.NavigationHelper

class NavigationAction(
    private val requester: BaseFragment<*>,
    private val args: Any,
    private val actionType: Int
) : () -> Unit {

    override fun invoke() {
        when (actionType) {
            0 -> {
                (requester as ShopServiceDetailsFragment).showHtmlDialog((args as ShopService).terms)
            }

            1 -> {
                (requester as BundleDetailsFragment).showHtmlDialog((args as PlanBundleEntity).terms)
            }

            2 -> {
                val fragment = requester as ServicePinConfirmationFragment
                // A null view model counts as not submitting. That case pops back to
                // the services list (myServicesFragment) and keeps that destination.
                if (fragment.createViewModel()?.isSubmitting == true) {
                    fragment.findNavController().navigateUpOrFinish(fragment)
                } else {
                    fragment.findNavController().popBackStack(R.id.myServicesFragment, false)
                }
                // The result is returned after either navigation branch, so the caller receives it
                // whether the screen navigated up or popped to the services list.
                NavigationHelper.returnResult(fragment, args as String)
            }
            else -> {
                val fragment = requester as ServicePinConfirmationFragment
                fragment.dismissProgressDialog()
                // The progress dialog closes first, and a null message is shown as an empty
                // string.
                fragment.showErrorDialog((args as Resource<*>).message.orEmpty())
            }
        }
    }
}
