/*
 * View model for a shop detail screen that holds an ImagesUseCase loader and disposes it when
 * cleared.
 */
package app.alfa.lambdas

import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.features.observe.BaseViewModel
import app.plan.ImagesUseCase

class ShopDetailViewModel(val loader: ImagesUseCase, appExceptionFactory: AppExceptionFactory) : BaseViewModel() {

    init {
        MutableLiveData<Any>()
    }

    public override fun onCleared() {
        loader.dispose()
    }
}
