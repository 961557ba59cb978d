/*
 * Loads the plan categories for a search query and plan type into the categories LiveData. Callers
 * set query and bundleType (or planType, which reads and writes the same field) before calling
 * fetchCategories. fetchCategories wraps the use case, its params and the LiveData in a
 * LiveDataUseCaseNoRetry and runs it.
 */
package app.plans

import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.LiveDataUseCaseNoRetry
import app.injection2.SessionExpiryHandler
import app.model.PlanType
import app.plans2.PlansByTypeUseCase
import app.state.Resource
import app.support3.RepositoryUseCase
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import repository.SettingsStore

class PlansBundlesCategoriesViewModel(
    private val repository: PlansByTypeUseCase,
    repositoryUseCase: RepositoryUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: SettingsStore
) : AppViewModel(
    repositoryUseCase,
    appExceptionFactory,
    appNavigator,
    session
) {
    private val exceptionFactory =
        appExceptionFactory

    var query: String? = null
    var bundleType = PlanType.PLAN

    val categories =
        MutableLiveData<Resource<List<PlansBundlesCategory>>>()

    /** The categories and the bundle type under the names the categories screen reads. */
    val uiState: MutableLiveData<Resource<List<PlansBundlesCategory>>> get() = categories
    var planType: PlanType
        get() = bundleType
        set(value) { bundleType = value }

    override fun onCleared() {
        super.onCleared()
        repository.dispose()
    }

    fun fetchCategories() {
        val params = PlansByTypeUseCase.PlanTypeParams(
            query,
            bundleType
        )
        // The retry lambda calls fetchCategories again, which rebuilds the params from the current
        // query and bundleType. A retry made after either one changes therefore fetches with the
        // new values.
        val useCase =
            LiveDataUseCaseNoRetry<List<PlansBundlesCategory>, PlansByTypeUseCase.PlanTypeParams>(
            repository,
                params,
                categories,
                exceptionFactory
            ) { fetchCategories() }
        useCase.execute()
    }
}
