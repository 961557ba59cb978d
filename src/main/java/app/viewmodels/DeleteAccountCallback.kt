package app.viewmodels

import app.account.ui.ChangePhoneViewModel
import app.exception.AppExceptionFactory
import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import app.state.Resource
import com.selnenia.alfa.exception.AppException

/** Publishes the outcome of the account request on [viewModel], as its changePhoneNumber does. */
class DeleteAccountCallback(
    val viewModel: ChangePhoneViewModel,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler
) : NavigatingErrorHandler<Unit>(appExceptionFactory, appNavigator) {

    override fun onResult(result: Unit) {
        viewModel.changeResult.setValue(Resource.success(result))
        viewModel.finishedEvent.setValue(Unit)
    }

    override fun onFailure(e: AppException) {
        viewModel.changeResult.setValue(Resource.error(e.message, null))
    }
}
