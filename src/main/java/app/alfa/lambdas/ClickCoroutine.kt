package app.alfa.lambdas

import androidx.lifecycle.lifecycleScope
import app.model.PlanBundleEntity
import app.model.ShopService
import app.plans.BindBundleNavigationContinuation
import com.selnenia.alfa.features.plans.BundleDetailsFragment
import com.selnenia.alfa.features.services.MyServicesActivity
import com.selnenia.alfa.features.shop.ShopServiceDetailsFragment
import kotlinx.coroutines.launch

/**
 * The "more details" link of a details screen: it opens the related service's page. Kind 0, a
 * shop service: at once. Any other kind, a plan bundle: in the view's scope, once the line is
 * allowed, as BindBundleNavigationContinuation does.
 */
class ClickCoroutine(private val fragment: Any, private val item: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val screen = fragment as ShopServiceDetailsFragment
                val service = item as ShopService
                screen.startActivity(MyServicesActivity.IntentFactory.createIntent(screen.activity, service.relatedServiceId, service.name))
            }
            else -> {
                val screen = fragment as BundleDetailsFragment
                screen.viewLifecycleOwner.lifecycleScope.launch(block = BindBundleNavigationContinuation(screen, item as PlanBundleEntity, null))
            }
        }
    }
}
