/*
 * Holds the fleet list for the fleet screen. load() runs DeferredTask kind 0, which builds a
 * FleetListLoader over fleetsLiveData, and the loader copies each result into fleets.
 */
package app.fleet

import androidx.lifecycle.MutableLiveData

import com.selnenia.alfa.data.entity.VPNFleet

import app.support3.RepositoryUseCase as AppRepository
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.service.usecase.AccountDataUseCase
import repository.SettingsStore as Session
import app.state.Resource
import app.injection2.SessionExpiryHandler

class ManageMyFleetViewModel(
    appRepository: AppRepository,
    val repository: AccountDataUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: Session
) : AppViewModel(appRepository, appExceptionFactory, appNavigator, session) {
    /**
     * DeferredTask reads these two fields, together with repository and fleetsLiveData, to build
     * each loader.
     */
    val exceptionFactory: AppExceptionFactory = appExceptionFactory
    val navigator: SessionExpiryHandler = appNavigator
    val fleetsLiveData = MutableLiveData<Resource<List<VPNFleet>>>()
    /**
     * Empty until a load result arrives; each result replaces it.
     */
    var fleets: List<VPNFleet> = emptyList()

    /** Loads the fleets into fleetsLiveData (and fleets); an error offers the same load as retry. */
    fun load() {
        DeferredTask(0, this).invoke()
    }

    override fun onCleared() {
        super.onCleared()
        // The account data use case is disposed after the base class has cleared.
        repository.dispose()
    }
}
