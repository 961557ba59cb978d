package app.plans

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.alfa.lambdas.DeferredLoad
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.model.PlanBundleEntity
import app.plans2.SessionPlansUseCase
import app.service.usecase.RefreshAccountDetailsUseCase
import app.state.Resource
import app.state.SingleLiveEvent
import app.support3.RepositoryUseCase
import repository.SettingsStore

class BundleDetailsViewModel(
    repositoryUseCase: RepositoryUseCase,
    val purchaseRepository: SessionPlansUseCase,
    private val cleanupHelper: RefreshAccountDetailsUseCase,
    val exceptionFactory: AppExceptionFactory,
    private val navigator: SessionExpiryHandler,
    val context: Application,
    session: SettingsStore
) : AppViewModel(
    repositoryUseCase,
    exceptionFactory,
    navigator,
    session
) {
    val planResult =
        MutableLiveData<Resource<PlanBundleEntity>>()

    /**
     * Set by PlanPurchaseCallback to either the plan or an error message. planResult is a separate
     * stream.
     */
    val planEvent =
        SingleLiveEvent<Resource<PlanBundleEntity>>()

    /** Loads the bundle into planResult; the load's retry repeats it with the same id. */
    fun load(id: Long) = DeferredLoad(this, id, 1).invoke()

    /**
     * Refreshes the account first; PlanPurchaseCallback then posts the plan, or why it can't be
     * bought online, to planEvent.
     */
    fun buyPlan(plan: PlanBundleEntity) {
        planEvent.value = Resource.loading()
        cleanupHelper.execute(Unit, PlanPurchaseCallback(this, plan, exceptionFactory, navigator))
    }

    /**
     * This view model owns both use cases and disposes them after the base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        purchaseRepository.dispose()
        this.cleanupHelper
            .dispose()
    }
}
