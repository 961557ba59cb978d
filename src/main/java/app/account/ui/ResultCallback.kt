/*
 * Writes the outcome of selecting a number to the view model. Success sets updateResult and then
 * emits Unit on loading, while an error posts its errorMessage with no data.
 */
package app.account.ui

import app.injection2.BaseResultCallback
import app.exception.AppExceptionFactory
import app.state.Resource
import com.selnenia.alfa.exception.AppException

class ResultCallback(private val viewModel: ManageProfileViewModel, exceptionFactory: AppExceptionFactory) : BaseResultCallback<Unit>(exceptionFactory) {
    override fun onSuccess(t: Unit) {
        viewModel.updateResult.value = Resource.success(Unit)
        viewModel.loading.value = Unit
    }

    override fun onError(e: AppException) {
        viewModel.updateResult.value = Resource.error(e.errorMessage, null)
    }
}
