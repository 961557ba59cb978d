/*
 * Runs the activation request through LiveDataUseCase with the given live event and a null last
 * argument. It stores each returned string as the view model's verificationToken, which
 * requestESim later sends with the SMS code.
 */
package app.esim

import app.injection2.LiveDataUseCase
import app.injection2.SessionExpiryHandler
import app.state.Resource
import app.state.SingleLiveEvent
import esim.ActivationRequestHandler
import app.exception.AppExceptionFactory

class VerificationTokenCallback(
    private val viewModel: EsimRequestViewModel,
    useCase: ActivationRequestHandler,
    params: ActivationRequestHandler.ActivationParams,
    liveData: SingleLiveEvent<Resource<String>>,
    exceptionFactory: AppExceptionFactory,
    navigator: SessionExpiryHandler
) : LiveDataUseCase<String, ActivationRequestHandler.ActivationParams>(
    useCase,
    params,
    liveData,
    exceptionFactory,
    navigator,
    null
) {
    /**
     * Assigning goes through the encrypted property delegate.
     */
    override fun onResult(result: String) {
        viewModel.verificationToken = result
    }
}
