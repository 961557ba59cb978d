/*
 * Runs the plans list screen. loadTypes fetches renewal types through ShopUseCase into
 * typesSource. The types mediator republishes each result with two added entries at the front,
 * "all" (id -2) and "others" (id -1), and then starts a plan load. loadPlans sends filterName,
 * planId and a type filter to PrepaidPlansUseCase, and the results go into plansSource. The added
 * entries take their labels from resources when that field is set and from the application
 * otherwise. Both use cases are cleared with the view model.
 */
package app.plans

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.dto.TypedId
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.LiveDataUseCaseNoRetry
import app.injection2.SessionExpiryHandler
import app.model.PlanBundleEntity
import app.plan.ShopUseCase
import app.plans2.PrepaidPlansUseCase
import app.state.Resource
import app.state.SingleLiveEvent
import app.support3.RepositoryUseCase
import com.selnenia.alfa.R
import repository.SettingsStore

class PlansListViewModel(
                         private val subscriptions: ShopUseCase,
                         private val repository: PrepaidPlansUseCase,
                         repo: RepositoryUseCase,
                         appExceptionFactory: AppExceptionFactory,
                         appNavigator: SessionExpiryHandler,
                         session: SettingsStore,
                         private val application: Application) : AppViewModel(repo, appExceptionFactory, appNavigator, session) {

    val typesSource: MutableLiveData<Resource<List<TypedId>>> = MutableLiveData()
    val types: MediatorLiveData<Resource<List<TypedId>>> = MediatorLiveData()

    val plansSource: MutableLiveData<Resource<List<PlanBundleEntity>>> = MutableLiveData()

    val navigationEvent: SingleLiveEvent<Resource<Pair<Long, Boolean>>> = SingleLiveEvent()

    var filterName: String? = null
    var pendingRequest: Boolean? = null

    /**
     * Built on first access, so resources must already be set if its string should come from
     * there. The same instance is reused afterwards, and loadPlans compares incoming types against
     * it.
     */
    val allTypeLazy = lazy {
        TypedId(-2L,
                resources?.getString(R.string.all) ?: application.getString(R.string.all))
    }
    private val otherTypeLazy = lazy {
        TypedId(-1L,
                resources?.getString(R.string.others) ?: application.getString(R.string.others))
    }

    var planId: Long = -1

    var resources: Resources? = null

    init {
        // Prepend the "all" and "others" entries to the loaded types, then load the plans
        types.addSource(typesSource) {
            // Stays null when the result has no data, so the added entries appear only alongside
            // loaded types.
            val list = it.data?.let { list ->
                list.toMutableList().apply {
                    // Inserting "others" first and then "all" at index 0 gives the order all,
                    // others, then the loaded types.
                    add(0, otherTypeLazy.value)
                    add(0, allTypeLazy.value)
                }
            }
            types.setValue(Resource(it.state, list, it.message, it.retry, it.code))
            // Runs on every typesSource change, including ones with no data, and always loads with
            // the "others" entry, which sends a null type id.
            loadPlans(otherTypeLazy.value)
        }
    }

    override fun onCleared() {
        super.onCleared()
        subscriptions.clear()
        repository.clear()
    }

    /** Loads the renewal types; each result also starts a plans load (see init). */
    fun loadTypes() {
        LiveDataUseCaseNoRetry(subscriptions, Unit, typesSource, appExceptionFactory) {
            loadTypes()
        }.execute()
    }

    fun loadPlans(type: TypedId) {
        val filter = filterName
        // These locals capture the current values. Retry calls loadPlans(type) again, so it
        // rereads filterName and planId at that point.
        val planId = planId
        val typeId =
                when (type) {
                    // Both added entries map to a null type id, so no type filter is sent; any
                    // other type sends its own id.
                    allTypeLazy.value, otherTypeLazy.value -> null
                    else -> type.id
                }
        LiveDataUseCaseNoRetry(repository,
                PrepaidPlansUseCase.PlansParams(filter, planId, typeId),
                plansSource,
                appExceptionFactory) {
            loadPlans(type)
        }.execute()
    }
}
