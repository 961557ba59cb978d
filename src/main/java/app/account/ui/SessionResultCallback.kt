/*
 * Turns the user profile use case result into navigationEvent states on ServiceDateViewModel.
 * Success carries the UserInfo; failure carries the message and a retry action.
 */
package app.account.ui

import app.exception.AppExceptionFactory
import app.injection2.BaseResultCallback
import app.model.UserInfo
import app.state.Resource
import com.selnenia.alfa.exception.AppException

class SessionResultCallback(private val viewModel: ServiceDateViewModel, appExceptionFactory: AppExceptionFactory) : BaseResultCallback<UserInfo>(appExceptionFactory) {
    override fun onSuccess(result: UserInfo) {
        viewModel.navigationEvent.value = Resource.success(result)
    }

    override fun onError(exception: AppException) {
        viewModel.navigationEvent.value = Resource.error(exception.message, RetryAction(viewModel))
    }

    class RetryAction(private val viewModel: ServiceDateViewModel) : () -> Unit {
        override fun invoke() {
            viewModel.navigationEvent.value = Resource.loading()
            // Retry posts loading first, then re-runs userProfileUseCase with a fresh callback, so
            // observers see loading followed by success or a new error.
            viewModel.userProfileUseCase.execute(Unit, SessionResultCallback(viewModel, viewModel.appExceptionFactory))
        }
    }
}
