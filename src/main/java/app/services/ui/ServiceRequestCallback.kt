/*
 * Error-handling callback for a String request that writes the outcome into the view model's
 * operationResult: a success Resource carrying the result, or an error Resource carrying the
 * exception's message. Failures also change the subscription manager's sessionValid flag before
 * the error is published.
 */
package app.services.ui

import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import app.state.Resource
import com.selnenia.alfa.exception.AppException
import app.exception.AppExceptionFactory

class ServiceRequestCallback(
    private val viewModel: ServicesViewModel,
    exceptionFactory: AppExceptionFactory,
    sessionExpiryHandler: SessionExpiryHandler
) : NavigatingErrorHandler<String>(exceptionFactory, sessionExpiryHandler) {

    override fun onSuccess(result: String) {
        viewModel.operationResult.value = Resource.Companion.success(result)
    }

    override fun onFailure(error: AppException) {
        viewModel.subscriptionManager.sessionValid = !viewModel.subscriptionManager.sessionValid
        viewModel.operationResult.value = Resource.Companion.error(error!!.message)
    }
}
