/*
 * Handles a dialog button for a chosen bundle. It stores the bundle as ServiceBundleInfo on the
 * subscription manager, then starts the subscribe step for services that are not yet subscribed:
 * PIN-requiring ones emit subscribeEvent and the rest call updateSubscription directly. Already
 * subscribed services only emit subscribeEvent.
 */
package app.services.ui

import android.content.DialogInterface
import app.service.catalog.ServiceCatalog
import app.service.catalog.ServiceType
import app.state.Resource
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.data.entity.ServiceBundleInfo
import com.selnenia.alfa.features.services.ServiceBundlesFragment

class SubscribeClickListener(
    val fragment: ServiceBundlesFragment,
    val bundle: AlfaServiceDetails.Bundle
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Without a view model the tap is ignored.
        val viewModel = fragment.createViewModel() ?: return
        // Both codes are null unless bundleName is in ServiceCatalog.bundleNames.
        // ServiceBundleInfo gets bundleName, while the view model gets the display name.
        val pendingServiceCode =
            bundle.bundleName.takeIf { ServiceCatalog.bundleNames.contains(bundle.bundleName) }
        viewModel.pendingServiceCode =
            bundle.name.takeIf { ServiceCatalog.bundleNames.contains(bundle.bundleName) }
        val bundleInfo = ServiceBundleInfo(
            bundle.bundleName,
            bundle.bundleValue,
            bundle.name,
            pendingServiceCode
        )

        val subscriptionManager = viewModel.subscriptionManager
        subscriptionManager.bundleInfo = bundleInfo

        // details must be set before this runs; otherwise the !! throws.
        val details = subscriptionManager.details!!
        val serviceDetails = details.first
        val isSubscribed = serviceDetails.isSubscribed

        val event = viewModel.subscribeEvent
        if (isSubscribed.not()) {
            // Only the not-yet-subscribed path re-tags details as SUBSCRIBE; the subscribed path
            // leaves it unchanged.
            subscriptionManager.details = serviceDetails to ServiceType.SUBSCRIBE
            if (serviceDetails.requirePin)
                event.value = Resource.success(serviceDetails)
            else viewModel.updateSubscription(serviceDetails, true, null)
        } else event.value = Resource.success(serviceDetails)
    }
}
