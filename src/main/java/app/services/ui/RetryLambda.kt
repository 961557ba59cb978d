/*
 * Retry action attached to a failed service-details request. It sets detailsResult to loading,
 * clears deleteServiceRequest and runs it again with the same params.
 */
package app.services.ui

import app.bundle.GetServiceDetailsFromInfoUseCase as ServiceDetailsFromInfoUseCase
import app.state.Resource

class RetryLambda(
    val viewModel: ServicesViewModel,
    val request: ServiceDetailsFromInfoUseCase.Params
) : ()->Unit
{
    override fun invoke()
    {
        viewModel.detailsResult.value = Resource.loading()
        viewModel.deleteServiceRequest.clear()
        // checkRequired is false here, so a successful retry always publishes the details instead
        // of going straight to a subscribe or toggle step.
        viewModel.deleteServiceRequest.execute(request, SubscribeCallback(
            viewModel, request, false, viewModel.appExceptionFactory,
            viewModel.appNavigator))
    }
}
