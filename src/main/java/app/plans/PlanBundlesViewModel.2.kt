/*
 * Holds the plan list state for one provider query. loadPlans passes the current query and planId
 * to PlansByProviderUseCase through a LiveDataUseCaseNoRetry, which writes its result into
 * plansSource. Callers set query and planId before loading. The retry lambda runs loadPlans again
 * and reads whatever values those fields hold at that moment. The use case is cleared together
 * with the view model.
 */
package app.plans

import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.LiveDataUseCaseNoRetry
import app.injection2.SessionExpiryHandler
import app.model.PlanBundleEntity
import app.plans2.PlansByProviderUseCase
import app.state.Resource
import app.state.SingleLiveEvent
import app.support3.RepositoryUseCase
import repository.SettingsStore

class PlanBundlesViewModel2(
    private val repository: PlansByProviderUseCase,
    repo: RepositoryUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: SettingsStore
) : AppViewModel(repo, appExceptionFactory, appNavigator, session) {

    val plansSource: MutableLiveData<Resource<List<PlanBundleEntity>>> = MutableLiveData()

    val plansEvent: SingleLiveEvent<Resource<Pair<Long, Boolean>>> = SingleLiveEvent()

    var query: String? = null
    var planId: Long = -1

    override fun onCleared() {
        super.onCleared()
        repository.clear()
    }

    fun loadPlans() {
        LiveDataUseCaseNoRetry(repository,
            PlansByProviderUseCase.ProviderParams(query, planId),
            plansSource,
            appExceptionFactory
        ) {
            loadPlans()
        }.execute()
    }
}
