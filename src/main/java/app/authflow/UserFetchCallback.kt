/*
 * Receives the sign-in result started by AccountViewModel.loginAccount and sends the user to
 * userLive with loginCountResult 0. Error code 2003 starts the forgot-password use case for
 * phoneNumber instead of reporting, and other errors pass their message to userLive.
 */
package app.authflow

import app.auth.GetForgotPasswordMessageUseCase
import app.exception.AppExceptionFactory
import app.injection2.BaseResultCallback
import app.model.User
import app.state.Resource
import com.selnenia.alfa.exception.AppException

class UserFetchCallback(
    val viewModel: AccountViewModel,
    val phoneNumber: String,
    appExceptionFactory: AppExceptionFactory
) : BaseResultCallback<User>(appExceptionFactory) {

    override fun onSuccess(user: User) {
        viewModel.userLive.j(Resource.success(user))
        viewModel.loginCountResult.j(0)
    }

    override fun onError(exception: AppException) {
        // phoneNumber is needed only for this fallback request.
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
