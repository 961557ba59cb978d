/*
 * Receives the outcome of a service-details request for the services view model. A failure
 * publishes an error into detailsResult, with a RetryLambda attached unless the code is -100. A
 * success goes straight to a subscribe or toggle step when checkRequired is set and the service
 * has an action name but is not managable, not renewable and has no bundles. Otherwise it clears
 * isSubmitting and publishes the service name and the details.
 */
package app.services.ui

import app.bundle.GetServiceDetailsFromInfoUseCase as ServiceDetailsFromInfoUseCase
import app.data.mapping.ValueHolder
import app.exception.AppExceptionFactory
import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import app.state.Resource
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.exception.AppException

class SubscribeCallback(val viewModel: ServicesViewModel,
    val request: ServiceDetailsFromInfoUseCase.Params,
    val checkRequired: Boolean,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler) :
    NavigatingErrorHandler<AlfaServiceDetails>(appExceptionFactory, appNavigator) {
    override fun onFailure(failure: AppException) {
        // error code -100 gets no retry action
        val value: Resource<AlfaServiceDetails> = if (failure.code == -100) Resource.error(failure.message)
        else Resource.error(failure.message, RetryLambda(viewModel, request))
        viewModel.detailsResult.value = value
    }

    override fun onSuccess(serviceDetails: AlfaServiceDetails) {
        if (checkRequired && serviceDetails.subUnsubActionName != null &&
            serviceDetails.isManagable.not() && serviceDetails.isRenewable.not() &&
            serviceDetails.bundles.orEmpty().isEmpty()) {
            // With isSubmitting true, the next NavController.navigate call also pops up to
            // servicesFragment.
            viewModel.isSubmitting = true
            val canSubscribe = serviceDetails.canSubscribe &&
                    serviceDetails.isSubscribed.not()
            // A subscribable, unsubscribed service goes to subscriptionResults as (details, true,
            // ""). A subscribed one goes to toggleResults as (details, canUnsubscribe, ""); for
            // example, canUnsubscribe false gives (details, false, "").
            val results = if (canSubscribe)
                viewModel.subscriptionResults
            else viewModel.toggleResults
            val result = if (canSubscribe) Triple(serviceDetails, true, "")
            else Triple(serviceDetails, serviceDetails.canUnsubscribe, "")
            results.value = Resource.success(result)
            return
        } else {
            viewModel.isSubmitting = false
            viewModel.messageLiveData.value = ValueHolder(serviceDetails.name)
            viewModel.detailsResult.value = Resource.success(serviceDetails)
        }
    }
}
