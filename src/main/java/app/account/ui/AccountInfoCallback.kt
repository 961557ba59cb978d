/*
 * Fills the account view model's user info LiveData from a session use case result, and can retry
 * that use case. On success, the stored user is read from the session. On failure, an error
 * Resource carries a retry action that sets loading and runs sessionCleaner again with a new
 * callback.
 */
package app.account.ui

import app.exception.AppExceptionFactory
import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import app.state.Resource
import com.selnenia.alfa.exception.AppException

class AccountInfoCallback(private val viewModel: MyAccountViewModel, appExceptionFactory: AppExceptionFactory, navigator: SessionExpiryHandler) : NavigatingErrorHandler<Unit>(appExceptionFactory, navigator) {
    override fun onSuccess(result: Unit) {
        // A successful call does not guarantee a stored user: a null getUser2 becomes an error
        // with a fixed message.
        viewModel.userInfoLiveData.value = viewModel.session.getUser2()?.let {
            Resource.success(it)
        } ?: Resource.error("Missing user info")
    }

    override fun onFailure(exception: AppException) {
        viewModel.userInfoLiveData.value =
            Resource.error(exception.message, AccountInfoRetryAction(viewModel))
    }

    class AccountInfoRetryAction(private val viewModel: MyAccountViewModel) : () -> Unit {
        override fun invoke() {
            viewModel.userInfoLiveData.value = Resource.loading()
            // Each retry builds its callback from the view model's own exception factory and
            // navigator, so a failed retry offers another retry.
            viewModel.sessionCleaner.execute(
                Unit, AccountInfoCallback(viewModel,viewModel.exceptionFactory, viewModel.navigator)
            )
        }
    }
}
