package app.plans

import android.app.Application
import androidx.lifecycle.MutableLiveData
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
    private val purchaseRepository: SessionPlansUseCase,
    private val cleanupHelper: RefreshAccountDetailsUseCase,
    private val exceptionFactory: AppExceptionFactory,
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
