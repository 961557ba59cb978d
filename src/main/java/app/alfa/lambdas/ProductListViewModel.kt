/*
 * View model for a product list. ShopCallback kind 0 loads apps from the ServiceUseCase into the
 * items LiveData, and the loader is disposed on clearing.
 */
package app.alfa.lambdas

import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.features.observe.BaseViewModel
import com.selnenia.alfa.data.entity.AlfaApp
import app.plan.ServiceUseCase
import app.state.Resource

class ProductListViewModel(val loader: ServiceUseCase, val exceptionFactory: AppExceptionFactory) : BaseViewModel() {

    val items = MutableLiveData<Resource<List<AlfaApp>>>()

    public override fun onCleared() {
        loader.dispose()
    }
}
