package app.plans

import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.LiveDataUseCaseNoRetry
import app.injection2.SessionExpiryHandler
import app.plan.ServiceUseCase
import app.plans2.PlanByIdUseCase
import app.plans2.RepositoryPlansUseCase
import app.state.Resource
import app.state.SingleLiveEvent
import app.support3.RepositoryUseCase
import com.selnenia.alfa.data.api.dto.PlanMigrationDTO
import repository.SettingsStore

/**
 * ViewModel which caches the state of the plan migration system
 */
class PlanMigrationViewModel(
    val planOptionsRepository: RepositoryPlansUseCase,
    private val planRepository: PlanByIdUseCase,
    val cleaner: ServiceUseCase,
    repository: RepositoryUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: SettingsStore
) : AppViewModel(
    repository, appExceptionFactory, appNavigator, session
) {

    // live data containing the plan options
    val optionsLiveData = MutableLiveData<Resource<List<String>>>()


    /// live data response
    val detailsLiveData = MutableLiveData<Resource<PlanMigrationOptions>>()


    /**
     * One-shot event: each result reaches an observer once instead of replaying on resubscription.
     */
    val planEvents = SingleLiveEvent<Resource<PlanMigrationDTO>>()

    // PlanMigrationFragment reads the live data above under these names.
    val planMigration get() = optionsLiveData
    val migrationResult get() = planEvents
    val actions get() = detailsLiveData

    /** Loads the plan types; a failed load retries the same request. */
    fun loadPlanMigration() = app.country.DeferredAction(3, this).invoke()



    /**
     * Disposes all three use cases so no request posts into live data after the view model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        planOptionsRepository.dispose()
        planRepository.dispose()
        cleaner.dispose()
    }



    /**
     * Fetches plans for the provided [element] and caches the
     * results in a [LiveData<Resource<PlanMigrationOptions>][LiveData] instance
     */
    fun loadPlans(element: String) {
        // Each call builds a new wrapper that posts into detailsLiveData; the lambda below
        // reissues this same request with the same element when invoked.
        PlanByIdUseCase.PlanIdParams(element).let { params ->
            LiveDataUseCaseNoRetry(
                planRepository,
                params,
                detailsLiveData,
                appExceptionFactory
            ) {
                loadPlans(element)
            }.execute()
        }
    }




}
