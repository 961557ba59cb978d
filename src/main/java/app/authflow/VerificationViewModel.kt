/*
 * Holds the forgot-password and change-password use cases and two single events for sending and
 * verifying a code. Nothing in the class runs the use cases or writes the events.
 */
package app.authflow

import app.auth.ChangePasswordUseCase
import app.auth.GetForgotPasswordMessageUseCase
import app.exception.AppExceptionFactory
import app.features.observe.BaseViewModel
import app.state.Resource
import app.state.SingleLiveEvent

class VerificationViewModel(
        val accountStore: GetForgotPasswordMessageUseCase,
        val sessionStore: ChangePasswordUseCase,
        val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {
    val sendOtpResult = SingleLiveEvent<Resource<String>>()
    val verifyOtpResult = SingleLiveEvent<Resource<String>>()

    /**
     * Both use cases are disposed when the view model is cleared.
     */
    override fun onCleared() {
        accountStore.dispose()
        sessionStore.dispose()
    }
}
