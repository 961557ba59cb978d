/*
 * Turns the result of the entries request into view-model state. On success it publishes the entry
 * list and the processing flag. On failure it publishes an error whose retry action sets the list
 * back to loading and reruns the same request with a fresh callback of this type.
 */
package donate.give4life

import com.selnenia.alfa.data.entity.Give4LifeEntry
import com.selnenia.alfa.exception.AppException
import app.exception.AppExceptionFactory
import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import app.state.Resource

class DonateResultCallback(
    val viewModel: DonateViewModel,
    appExceptionFactory: AppExceptionFactory,
    errorHandler: SessionExpiryHandler
) : NavigatingErrorHandler<Pair<List<Give4LifeEntry>, Boolean>>(appExceptionFactory, errorHandler) {

    override fun onSuccess(t: Pair<List<Give4LifeEntry>, Boolean>) {
        // The first value of the pair is the list and the second is the processing flag.
        val (first, second) = t
        viewModel.entries.value = Resource.success(first)
        viewModel.processing.value = second
    }

    override fun onFailure(e: AppException) {
        viewModel.entries.value = Resource.error(e.message, retry = {
            // Retry: show loading and request the entries again
            viewModel.entries.value = Resource.loading()
            viewModel.donateUseCase.execute(
                Unit,
                DonateResultCallback(viewModel, viewModel.exceptionFactory, viewModel.navigator)
            )
        })
    }
}
