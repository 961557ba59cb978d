/*
 * Runs a bundle activation through the shared LiveData use-case base, which receives the results
 * event, the exception factory and the session-expiry handler. Whatever string comes back,
 * onResult ignores it and reloads the services list with getServices(true).
 */
package app.services.ui

import app.bundle.BundleActivationUseCase
import app.exception.AppExceptionFactory
import app.injection2.LiveDataUseCase
import app.injection2.SessionExpiryHandler
import app.state.Resource
import app.state.SingleLiveEvent

class ResultCallback(val viewModel: ServicesViewModel, bundleActivationUseCase: BundleActivationUseCase, params: BundleActivationUseCase.Params,
    results: SingleLiveEvent<Resource<String>>,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler) :
    LiveDataUseCase<String, BundleActivationUseCase.Params>(bundleActivationUseCase, params, results, appExceptionFactory,
        appNavigator, null) {
    override fun onResult(result: String) {
        viewModel.getServices(true)
    }
}
