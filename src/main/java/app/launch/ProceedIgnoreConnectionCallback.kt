/*
 * Handles the result of the sync request that proceedIgnoreConnection starts, in the same way as
 * ProceedCallback. Failure attaches proceed rather than proceedIgnoreConnection, so acting on the
 * error goes back through the connection, config and roaming steps.
 */
package app.launch

import app.exception.AppExceptionFactory
import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import app.state.Resource
import com.selnenia.alfa.exception.AppException

class ProceedIgnoreConnectionCallback(
    private val viewModel: SplashViewModel,
    appExceptionFactory: AppExceptionFactory,
    navigator: SessionExpiryHandler) : NavigatingErrorHandler<Unit>(appExceptionFactory, navigator) {
    override fun onSuccess(data: Unit) {
        viewModel.screenState.value = Resource.success(SplashViewModel.SplashState.Main)
    }

    override fun onFailure(error: AppException) {
        viewModel.screenState.value = Resource.error(error.message, viewModel::proceed)
    }
}
