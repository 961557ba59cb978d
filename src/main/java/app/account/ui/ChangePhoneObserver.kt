/*
 * Delivers the result of a phone change to ChangePhoneViewModel: success stores a success Resource
 * in changeResult and then fires successEvent, while failure stores an error Resource that carries
 * the exception message and no data.
 */
package app.account.ui

import app.exception.AppExceptionFactory
import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import app.state.Resource
import com.selnenia.alfa.exception.AppException

class ChangePhoneObserver(
    val viewModel: ChangePhoneViewModel,
    exceptionFactory: AppExceptionFactory,
    navigator: SessionExpiryHandler
) : NavigatingErrorHandler<Unit>(exceptionFactory, navigator) {

    override fun onSuccess(t: Unit) {
        viewModel.changeResult.setValue(Resource.success(t))
        viewModel.successEvent.setValue(Unit)
    }

    override fun onFailure(e: AppException) {
        viewModel.changeResult.setValue(Resource.error(e.message, null))
    }
}
