/*
 * Reports the forgot-password follow-up, started by UserFetchCallback or OtpSentCallback on code
 * 2003, back to AccountViewModel.
 */
package app.authflow

import app.exception.AppExceptionFactory
import app.injection2.BaseResultCallback
import app.state.Resource
import app.state.ResourceStatus
import com.selnenia.alfa.exception.AppException

/**
 * Defines the callback that handles the result of the forgot-password message use case.
 */
class LoginCallback(val viewModel: AccountViewModel, appExceptionFactory: AppExceptionFactory) :
        BaseResultCallback<String>(appExceptionFactory) {


    /**
     * The message string is not passed on: userLive gets a success with no user, and
     * loginCountResult gets 1.
     */
    override fun onSuccess(result: String) {
        viewModel.run {
            userLive.j(Resource(ResourceStatus.SUCCESS))
            loginCountResult.j(1)
        }

    }

    /**
     * Only the exception's message reaches observers.
     */
    override fun onError(exception: AppException) {
        viewModel.run {
            userLive.j(Resource.error(exception.message))
        }
    }

}
