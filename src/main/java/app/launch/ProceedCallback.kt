/*
 * Handles the result of the sync request that proceed starts. Success moves the splash screen to
 * Main. Failure posts an error resource with the exception message and attaches proceed, so acting
 * on the error reruns the whole sequence.
 */
package app.launch

import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import app.exception.AppExceptionFactory
import app.state.Resource
import com.selnenia.alfa.exception.AppException

class ProceedCallback(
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
