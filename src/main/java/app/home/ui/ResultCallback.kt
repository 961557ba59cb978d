/*
 * Passes a loaded string holder to the view model's messageLiveData through j. On an AppException
 * it passes a ValueHolder wrapping null, which bannerLiveData then maps to a null address.
 */
package app.home.ui

import app.data.mapping.ValueHolder
import app.exception.AppExceptionFactory
import app.injection2.BaseResultCallback
import com.selnenia.alfa.exception.AppException

class ResultCallback(
    private val viewModel: HomeViewModel,
    appExceptionFactory: AppExceptionFactory
) : BaseResultCallback<ValueHolder<String>>(appExceptionFactory) {
    override fun onSuccess(t: ValueHolder<String>) {
        viewModel.messageLiveData.j(t)
    }

    override fun onError(e: AppException) {
        viewModel.messageLiveData.j(ValueHolder(null))
    }
}
