/*
 * A single callback class whose type picks its role for ServiceDetailsFragment. Type 0 passes an
 * AlfaServiceDetails to the view model's modifyService, 1 sets a NavOptionsBuilder's popUpTo
 * target, and any other value navigates to serviceBundlesFragment with MultiActionLambda(23,
 * fragment) as the options block. The argument is cast without a check to the type each role
 * expects, so a mismatched argument throws ClassCastException.
 */
package app.services.ui

import androidx.navigation.NavOptionsBuilder
import app.alfa.bindings.MultiActionLambda
import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import helpers.DialogHelper
import navigation.NavigationHelper

class NavigationHandler(
    private val fragment: ServiceDetailsFragment,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(options: Any?) {
        when (type) {
            0 -> {
                val service = options as AlfaServiceDetails
                fragment.viewModel?.modifyService(service)
            }
            1 -> {
                val builder = options as NavOptionsBuilder
                val viewModel = fragment.viewModel
                if (viewModel != null && viewModel.isSubmitting) {
                    builder.popUpTo(R.id.servicesFragment, DeleteNavOptionsFactory.deleteExclusiveOptions)
                } else {
                    builder.popUpTo(R.id.permissionFragment, PopUpToInclusive.INCLUSIVE)
                }
            }
            else -> {
                val navController = NavigationHelper.findNavController(fragment)
                DialogHelper.navigateWithOptions(navController,
                    R.id.serviceBundlesFragment,
                    MultiActionLambda(23, fragment))
            }
        }
    }
}
