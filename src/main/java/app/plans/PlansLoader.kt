/*
 * A LiveDataUseCaseNoRetry that runs a ShopUseCase for the renewal type list into the given
 * LiveData. For each result handed to onResult, it resets the view model's pendingRequest to null.
 * The retry callback is wrapped in a lambda.
 */
package app.plans

import androidx.lifecycle.MutableLiveData
import app.dto.TypedId
import app.exception.AppExceptionFactory
import app.injection2.LiveDataUseCaseNoRetry
import app.alfa.lambdas.ShopCallback
import app.plan.ShopUseCase
import app.state.Resource

class PlansLoader(private val viewModel: PlansListViewModel,
                   useCase: ShopUseCase,
                   params: Unit,
                   liveData: MutableLiveData<Resource<List<TypedId>>>,
                   exceptionFactory: AppExceptionFactory,
                   retry: ShopCallback) : LiveDataUseCaseNoRetry<List<TypedId>, Unit>(useCase, params, liveData, exceptionFactory, { retry() }) {

    override fun onResult(result: List<TypedId>) {
        // Only the flag is reset here; this override does not use the result list.
        viewModel.pendingRequest = null
    }
}
