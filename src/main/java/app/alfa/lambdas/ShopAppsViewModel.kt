/*
 * Loads shop services for the current searchQuery and requestId into results, and uiState exposes
 * that same LiveData. The repository use case is disposed when the view model is cleared.
 */
package app.alfa.lambdas

import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.LiveDataUseCaseNoRetry
import app.injection2.SessionExpiryHandler
import app.model.ShopService
import app.plan.ServicesUseCase
import app.state.Resource
import app.support3.RepositoryUseCase
import repository.SettingsStore

/**
 * ViewModel that loads shop services.
 */
class ShopAppsViewModel(
    private val repository: ServicesUseCase,
    useCase: RepositoryUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: SettingsStore
) : AppViewModel(useCase, appExceptionFactory, appNavigator, session) {

    var requestId: Long = -1L
    var searchQuery: String? = null
    val results = MutableLiveData<Resource<List<ShopService>>>()

    /** The results under the name the services list screen observes. */
    val uiState: MutableLiveData<Resource<List<ShopService>>> get() = results

    override fun onCleared() {
        super.onCleared()
        repository.dispose()
    }

    fun fetchResults() {
        // The parameters are read from the fields at call time, so set searchQuery and requestId
        // before calling; the retry lambda calls fetchResults again and picks up any newer values.
        ServicesUseCase.QueryParams(searchQuery, requestId).let { params ->
            LiveDataUseCaseNoRetry(repository, params, results, appExceptionFactory) {
                fetchResults()
            }.execute()
        }
    }
}
