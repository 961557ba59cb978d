/*
 * Runs RegisterUseCase with the given params through LiveDataUseCaseNoRetry, handing resultData
 * and a null last argument to the base class.
 */
package app.authflow

import app.auth.RegisterUseCase
import app.exception.AppExceptionFactory
import app.injection2.LiveDataUseCaseNoRetry
import app.state.Resource
import app.state.SingleLiveEvent

class RegistrationResultCallback(val viewModel: RegistrationViewModel,
                                 useCase: RegisterUseCase,
                                 params: RegisterUseCase.Params,
                                 resultData: SingleLiveEvent<Resource<String>>,
                                 appExceptionFactory: AppExceptionFactory) :
        LiveDataUseCaseNoRetry<String, RegisterUseCase.Params>(useCase, params, resultData, appExceptionFactory, null) {

    /**
     * Left empty, so the result string gets no handling here; RegistrationViewModel.register
     * passes otpResult as resultData.
     */
    override fun onResult(result: String) {
        // do nothing
    }
}
