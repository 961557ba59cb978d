/*
 * Stores the string value returned by the section request in the view model's errorMessage, and
 * drops failures so errorMessage keeps its old value. SsbEventObserver passes it to eventBus.
 */
package app.launch

import app.data.mapping.ValueHolder
import app.exception.AppExceptionFactory
import app.injection2.BaseResultCallback
import com.selnenia.alfa.exception.AppException

class ConfigObserver(
    private val viewModel: SplashViewModel,
    exceptionFactory: AppExceptionFactory) : BaseResultCallback<ValueHolder<String>>(exceptionFactory) {
    override fun onSuccess(data: ValueHolder<String>) {
        viewModel.errorMessage.value = data
    }

    override fun onError(appException: AppException) {
        // Errors are ignored.
    }
}
