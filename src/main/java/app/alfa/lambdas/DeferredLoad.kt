/*
 * A no-argument function that starts one load on a view model. Kind 0 loads a ShopService by id
 * into ShopServicesViewModel.pageState, and every other kind loads session plans by id into
 * BundleDetailsViewModel.planResult. Each run builds a LiveDataUseCaseNoRetry and passes it a
 * fresh DeferredLoad with the same owner, id and kind, so any call the use case makes to that
 * function repeats this exact load. owner must be the view model type that loadKind expects.
 */
package app.alfa.lambdas

import app.features.observe.AppViewModel
import app.injection2.LiveDataUseCaseNoRetry
import app.plan.PurchaseUseCase
import app.plans.BundleDetailsViewModel
import app.plans2.SessionPlansUseCase
import kotlin.jvm.internal.Lambda

class DeferredLoad(val owner: AppViewModel, val id:  Long,  val loadKind: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (loadKind) {
            0 -> {
                val viewModel = (owner as ShopServicesViewModel)
                LiveDataUseCaseNoRetry(
                    viewModel.repository,
                    PurchaseUseCase.IdParams(id),
                    viewModel.pageState,
                    viewModel.exceptionFactory, DeferredLoad(viewModel,id,0)
                ).execute()
            }
            else ->   {
                val viewModel = (owner as BundleDetailsViewModel)
                LiveDataUseCaseNoRetry(
                    viewModel.purchaseRepository,
                    SessionPlansUseCase.SessionParams(id),
                    viewModel.planResult,
                    viewModel.exceptionFactory, DeferredLoad(viewModel,id,1)
                ).execute()
            }

        }
    }
}
