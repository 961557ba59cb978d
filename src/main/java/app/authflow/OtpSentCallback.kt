/*
 * Reports a String-result use case to AccountViewModel. It works like UserFetchCallback, except
 * that success carries no user and emits 2 on loginCountResult.
 */
package app.authflow

import app.auth.GetForgotPasswordMessageUseCase
import app.exception.AppExceptionFactory
import app.injection2.BaseResultCallback
import app.state.Resource
import app.state.ResourceStatus
import com.selnenia.alfa.exception.AppException

/**
 * Handles the success and error results of a use case returning a String.
 */
class OtpSentCallback(
    val viewModel: AccountViewModel,
    val phoneNumber: String,
    appExceptionFactory: AppExceptionFactory
) :
    BaseResultCallback<String>(appExceptionFactory) {
    override fun onSuccess(result: String) {
        viewModel.userLive.j(Resource(ResourceStatus.SUCCESS))
        viewModel.loginCountResult.j(2)
    }

    override fun onError(exception: AppException) {
        // Code 2003 is not shown as an error. The forgot-password use case runs for the same
        // number, and its LoginCallback later emits 1 or an error.
        if (exception.code == 2003) {
            viewModel.accountStore.execute(
                GetForgotPasswordMessageUseCase.Params(phoneNumber),
                LoginCallback(viewModel, viewModel.appExceptionFactory)
            )
        } else {
            viewModel.userLive.j(Resource.error(exception.message))
        }
    }
}
