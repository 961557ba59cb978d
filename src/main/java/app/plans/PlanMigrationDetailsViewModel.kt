package app.plans

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.LiveDataUseCase
import app.injection2.SessionExpiryHandler
import app.model.PlanBundleEntity
import app.plans2.SessionDetailsUseCase
import app.service.usecase.RefreshAccountDetailsUseCase
import app.state.Resource
import app.state.SingleLiveEvent
import app.support3.RepositoryUseCase
import repository.SettingsStore

class PlanMigrationDetailsViewModel(
    repository: RepositoryUseCase,
    val planRepository: SessionDetailsUseCase,
    val subscriptionManager: RefreshAccountDetailsUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    val application: Application,
    session: SettingsStore
) : AppViewModel(
    repository, appExceptionFactory, appNavigator, session
) {



    // live data response
    val planLiveData = MutableLiveData<Resource<PlanBundleEntity>>()


    /**
     * One-shot event: each result reaches an observer once, unlike planLiveData, which replays its
     * last value to new observers.
     */
    val planEvents = SingleLiveEvent<Resource<PlanBundleEntity>>()

    // PlanDetailsFragment reads the live data above under these names.
    val planDetails get() = planLiveData
    val actions get() = planEvents
    // The plan's migrate action (ViewClickListener kind 4) posts into planEvents after the account
    // refresh.
    val migrationResult get() = planEvents
    val migratePlanUseCase get() = subscriptionManager

    /** Loads the plan into planLiveData; an error's retry (ReloadAction) loads the same plan again. */
    fun load(bundleId: Long, title: String?) {
        LiveDataUseCase(
            planRepository,
            SessionDetailsUseCase.SessionDetailsParams(bundleId),
            planLiveData,
            appExceptionFactory,
            appNavigator,
            ReloadAction(this, bundleId, title)
        ).execute()
    }






    /**
     * Disposes both use cases so pending requests stop posting after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        planRepository.dispose()
        subscriptionManager.dispose()
    }


}
