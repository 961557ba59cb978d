/*
 * Handles the account-details refresh started by ShopServicesViewModel.showServiceBooking and
 * posts a booking verdict for request to the view model's results. On success the returned details
 * are ignored and only request and the session are checked. On failure the exception's message is
 * passed on as the error.
 */
package app.alfa.lambdas

import app.dto.AccountDetailsDto
import app.exception.AppExceptionFactory
import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import app.model.ShopService
import app.state.Resource
import com.selnenia.alfa.exception.AppException

class ResultObserver(
    val viewModel: ShopServicesViewModel,
    val request: ShopService,
    exceptionFactory: AppExceptionFactory,
    navigator: SessionExpiryHandler
) : NavigatingErrorHandler<AccountDetailsDto>(exceptionFactory, navigator) {
    override fun onSuccess(t: AccountDetailsDto) {

        // The checks run in this order and the first one that fails picks the error: online
        // subscription, then a related service id, then a lineType equal to the session's device
        // id. Only a service that passes all three becomes success.
        val results = when {
            !request.canSubscribeOnline -> Resource.error(viewModel.application.getString(2132017267))
            request.relatedServiceId == null -> Resource.error(viewModel.application.getString(2132017837))
            else -> {
                val serverGas = viewModel.session.getDeviceId()
                if (request.lineType == serverGas)
                    Resource.success(request)
                else
                    Resource.error(viewModel.application.getString(2132017817))
            }

        }

        viewModel.results.value = results
    }

    override fun onFailure(exception: AppException) {
        viewModel.results.value = Resource.error(exception.message)
    }
}
