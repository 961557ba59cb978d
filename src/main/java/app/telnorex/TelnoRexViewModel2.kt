/*
 * Loads stores for an optional store id and filter choices through the prefetch use case,
 * publishing the results into storesLiveData as resources.
 */
package app.telnorex

import androidx.lifecycle.y_2
import app.exception.AppExceptionFactory
import app.features.observe.BaseViewModel
import app.injection2.LiveDataUseCaseNoRetry
import app.prefetch.StorePrefetchUseCase
import app.state.Resource
import com.selnenia.alfa.data.entity.Store

class TelnoRexViewModel2(
    private val repository: StorePrefetchUseCase,
    private val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {

    val storesLiveData = y_2<Resource<List<Store>>>()

    fun loadStores(storeId: Long?, telnoRexFilterParams: TelnoRexFilterParams) {
        // The lambda passed last re-runs this same load with the same store id and filter params.
        StorePrefetchUseCase.PrefetchParams(storeId, telnoRexFilterParams).also { params ->
            LiveDataUseCaseNoRetry<List<Store>, StorePrefetchUseCase.PrefetchParams>(
                repository,
                params,
                storesLiveData,
                appExceptionFactory,
                { loadStores(storeId, telnoRexFilterParams) }
            ).execute()
        }
    }

    override fun onCleared() {
        // Releases the use case when the view model is cleared.
        repository.dispose()
    }
}
