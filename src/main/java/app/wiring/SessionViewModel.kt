package app.wiring

import androidx.lifecycle.MutableLiveData
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import com.selnenia.alfa.data.entity.AlfaApp
import app.orders.OrderSummaryLoader
import app.state.Resource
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
    val state = MutableLiveData<Resource<AlfaApp>>()

    override fun onCleared() {
        super.onCleared()
        // Called after the base class cleanup so the loader is cleared when this view model is
        // discarded.
        repository.clear()
    }
}
