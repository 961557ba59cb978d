package app.alfa.lambdas

import app.flow.awaitMatch
import app.model.ShopService
import com.selnenia.alfa.features.services.MyServicesActivity
import com.selnenia.alfa.features.shop.ShopServiceDetailsFragment

// Opens the services screen for the given service once the permission check passes.
internal suspend fun openMyServicesWhenPermitted(fragment: ShopServiceDetailsFragment, service: ShopService) {
    // The block runs only when the services flag (b) is exactly true. False or null never starts the activity.
    awaitMatch(fragment, fragment.getLinePermissionUseCase, { it.getB() == true }) {
        fragment.startActivity(
            MyServicesActivity.IntentFactory.createIntent(fragment.activity, service.relatedServiceId, service.name)
        )
    }
}
