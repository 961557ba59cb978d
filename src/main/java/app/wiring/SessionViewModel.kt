/*
 * Loads an app record through OrderSummaryLoader: each getAppLink call wraps the loader and params
 * in a LiveData use case that writes its Resource into state and, from onResult, copies any link
 * into appLink. Clearing the view model also clears the loader.
 */
package app.wiring

import androidx.lifecycle.MutableLiveData
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import com.selnenia.alfa.data.entity.AlfaApp
import app.orders.OrderSummaryLoader
import app.state.Resource
import app.injection2.LiveDataUseCaseNoRetry
import app.exception.AppExceptionFactory
import app.support3.RepositoryUseCase
import repository.SettingsStore

class SessionViewModel(
    val repository: OrderSummaryLoader,
    repositoryUseCase: RepositoryUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: SettingsStore
) : AppViewModel(repositoryUseCase, appExceptionFactory, appNavigator, session) {
    /**
     * Every use case that getAppLink creates writes into this same instance.
     */
    val state = MutableLiveData<Resource<AlfaApp>>()
    val appLink = MutableLiveData<String>()

    /** Loads the app into state; an app with a link also publishes it to appLink. */
    fun getAppLink(params: OrderSummaryLoader.Params) =
        object : LiveDataUseCaseNoRetry<AlfaApp, OrderSummaryLoader.Params>(repository, params, state, appExceptionFactory, null) {
            override fun onResult(result: AlfaApp) {
                // A null link leaves appLink's previous value in place.
                result.appLink?.let { appLink.value = it }
            }
        }

    override fun onCleared() {
        super.onCleared()
        // Runs after the base class's own cleanup.
        repository.clear()
    }
}
