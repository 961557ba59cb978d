/*
 * LiveDataUseCase wiring for BundleRenewalUseCase that ignores the returned string once a result
 * arrives and calls the view model's getServices(true) instead. The constructor arguments go
 * straight to the base class, with null as the last one.
 */
package app.services.ui

import app.bundle.BundleRenewalUseCase
import app.injection2.LiveDataUseCase
import app.injection2.SessionExpiryHandler
import app.state.Resource
import app.state.SingleLiveEvent
import app.exception.AppExceptionFactory

class ServiceUpdateCallback(
    private val viewModel: ServicesViewModel,
    useCase: BundleRenewalUseCase,
    params: BundleRenewalUseCase.Params,
    liveData: SingleLiveEvent<Resource<String>>,
    exceptionFactory: AppExceptionFactory,
    sessionExpiryHandler: SessionExpiryHandler
) : LiveDataUseCase<String, BundleRenewalUseCase.Params>(useCase, params, liveData, exceptionFactory, sessionExpiryHandler, null) {

    override fun onResult(result: String) {
        viewModel.getServices(true)
    }
}
