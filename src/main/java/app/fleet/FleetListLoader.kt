/*
 * Runs the fleet load through LiveDataUseCase, handing it the live data, exception factory,
 * navigator and the deferred task wrapped as a callback. onResult also copies each result into the
 * view model's fleets field, replacing the previous list.
 */
package app.fleet

import androidx.lifecycle.MutableLiveData

import com.selnenia.alfa.data.entity.VPNFleet

import app.exception.AppExceptionFactory
import app.service.usecase.AccountDataUseCase
import app.state.Resource
import app.injection2.LiveDataUseCase
import app.injection2.SessionExpiryHandler

class FleetListLoader(
    val viewModel: ManageMyFleetViewModel,
    accountDataUseCase: AccountDataUseCase,
    unit: Unit,
    liveData: MutableLiveData<Resource<List<VPNFleet>>>,
    exceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    deferredTask: DeferredTask
) : LiveDataUseCase<List<VPNFleet>, Unit>(accountDataUseCase, unit, liveData,
    exceptionFactory, appNavigator, { deferredTask() }) {
    override fun onResult(result: List<VPNFleet>) {
        viewModel.fleets = result
    }
}
