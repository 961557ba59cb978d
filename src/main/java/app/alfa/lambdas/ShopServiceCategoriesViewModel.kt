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

    /** The members under the names the categories screen reads: the line type is the title. */
    val uiState: MutableLiveData<Resource<List<ShopServiceCategory>>> get() = categories
    var lineType: String?
        get() = title
        set(value) { title = value }
    val useCase: CategoriesUseCase get() = repository
    val scheduler: AppExceptionFactory get() = exceptionFactory

    /** The retry of a failed load: loads the categories of the current line type again. */
    fun onCategoriesLoaded() {
        app.injection2.LiveDataUseCaseNoRetry(
            repository,
            CategoriesUseCase.CategoryParams(title.orEmpty()),
            categories,
            exceptionFactory,
            ::onCategoriesLoaded
        ).execute()
    }
    /**
     * Disposes the categories use case once the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        repository.dispose()
    }

}
