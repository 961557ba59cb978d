/*
 * Runs one of several deferred actions, picked by an integer kind, against a captured target cast
 * to the type that kind expects. Kinds 0, 1, 4 and 5 start a resource request that writes into the
 * target view model's LiveData. The retry callback of each such request builds a fresh
 * ShopCallback with the same kind and target, so a retry repeats the same load. Kind 2 fires a
 * deep link, kind 3 updates a screen controller, and any other kind returns a new
 * SettingsViewModel instead of Unit.
 */
package app.alfa.lambdas

import androidx.navigation.NavDeepLinkBuilder
import app.core.ViewModelHost
import app.injection2.LiveDataUseCase as NavigatingResourceRequest
import app.injection2.LiveDataUseCaseNoRetry as ResourceRequest
import app.navigation.NotificationOpenedHandler
import base.NotificationsViewModel
import app.plan.CategoriesUseCase
import app.settings.SettingsViewModel
import app.ui.ScreenController
import com.selnenia.alfa.features.recharge.PayRechargeActivity

// Deferred actions selected by kind; each acts on the captured target.
class ShopCallback(private val kind: Int, private val target: Any) : Function0<Any> {

	public override fun invoke(): Any {
		return when (kind) {
			0 -> {
				val viewModel = target as ProductListViewModel
				ResourceRequest(viewModel.loader, Unit, viewModel.items, viewModel.exceptionFactory, { ShopCallback(0, viewModel)() }).execute()
				Unit
			}
			1 -> {
				val viewModel = target as ShopServiceCategoriesViewModel
				// A null title becomes an empty string in the category params.
				ResourceRequest(viewModel.repository, CategoriesUseCase.CategoryParams(viewModel.title.orEmpty()), viewModel.categories, viewModel.exceptionFactory, { ShopCallback(1, viewModel)() }).execute()
				Unit
			}
			2 -> {
				val app = (target as NotificationOpenedHandler).app
				val builder = NavDeepLinkBuilder(app)
				builder.setComponentName(PayRechargeActivity::class.java)
				builder.setGraph(2131820556)
				builder.setDestination(2131362778)
				// The pending intent is sent at once and opens PayRechargeActivity at the graph
				// destination set above.
				builder.createPendingIntent().send()
				Unit
			}
			3 -> {
				(target as ScreenController).update()
				Unit
			}
			4 -> {
				val viewModel = target as NotificationsViewModel
				NavigatingResourceRequest(viewModel.notificationsUseCase, Unit, viewModel.uiState, viewModel.errorHandler, viewModel.progressHandler, { ShopCallback(4, viewModel)() }).execute()
				Unit
			}
			5 -> {
				val viewModel = target as PlansBundlesViewModel
				ResourceRequest(viewModel.repository, Unit, viewModel.plans, viewModel.appExceptionFactory, { ShopCallback(5, viewModel)() }).execute()
				Unit
			}
			else -> SettingsViewModel(target as ViewModelHost)
		}
	}
}
