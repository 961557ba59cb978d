package app.alfa.lambdas

import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.plan.CategoriesUseCase
import app.state.Resource
import app.support3.RepositoryUseCase
import com.selnenia.alfa.data.entity.ShopServiceCategory
import repository.SettingsStore

/**
 * Holds the category list and a title for the categories screen.
 */
class ShopServiceCategoriesViewModel(
    val repository: CategoriesUseCase,
    accounts: RepositoryUseCase,
    val exceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: SettingsStore
) :
    AppViewModel(accounts, exceptionFactory, appNavigator, session) {

    val categories = MutableLiveData<Resource<List<ShopServiceCategory>>>()
    /**
     * Stays null until something sets it.
     */
    var title: String? = null
    /**
     * Disposes the categories use case once the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        repository.dispose()
    }

}
