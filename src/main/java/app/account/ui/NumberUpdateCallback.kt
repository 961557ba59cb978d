/*
 * Reports the result of the request started by updateNickname. Success publishes a success
 * resource and then fires successEvent, while failure publishes only an error resource with the
 * exception's message.
 */
package app.account.ui

import app.injection2.BaseResultCallback
import com.selnenia.alfa.exception.AppException
import app.exception.AppExceptionFactory
import app.state.Resource

class NumberUpdateCallback(val viewModel: ManageProfileViewModel,
    exceptionFactory: AppExceptionFactory
) : BaseResultCallback<Unit>(exceptionFactory) {

    override fun onSuccess(t: Unit) {
        viewModel.updateResult.value = Resource.success(t)
        viewModel.successEvent.value = Unit
    }

    override fun onError(exception: AppException) {
        viewModel.updateResult.value = Resource.error(exception.message, null)
    }
}
