/*
 * Opens the service bundles dialog from ServiceDetailsFragment, with the given bundles packed as a
 * parcelable array under "bundles". A null list becomes an empty array, so the dialog always
 * receives the argument; when the view model reports isPendingSync, the navigation also applies
 * PinNavOptionsFactory.pinDialogOptions.
 */
package app.services.ui

import android.os.Bundle
import androidx.navigation.navOptions
import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.features.services.ServiceBundlesFragmentArgs
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import navigation.NavigationHelper

class BundlesArgsHandler(
    private val fragment: ServiceDetailsFragment
) : Function1<List<AlfaServiceDetails.Bundle>?, Unit> {

    override fun invoke(bundles: List<AlfaServiceDetails.Bundle>?) {
        val bundleArray = (bundles ?: emptyList()).toTypedArray()
        val args = ServiceBundlesFragmentArgs(bundleArray)
        val bundle = Bundle().apply {
            putParcelableArray("bundles", bundleArray)
        }

        val navController = NavigationHelper.findNavController(fragment)
        val viewModel = fragment.viewModel

        // A null view model counts as not pending, so plain navigation is used.
        if (viewModel != null && viewModel.isPendingSync) {
            val navOptions = navOptions(PinNavOptionsFactory.pinDialogOptions)
            navController.navigate(R.id.serviceBundlesDialog, bundle, navOptions)
        } else {
            navController.navigate(R.id.serviceBundlesDialog, bundle)
        }
    }
}
