/*
 * Drives the splash screen: proceed chooses, in a fixed order, between the offline, roaming, login
 * and main states and posts the choice to screenState. Extension functions in this package add the
 * update check and a path that skips the connection check. The sync and section-image use cases
 * report back through callback objects that hold this view model and write into its LiveData
 * fields. onCleared disposes three of the use cases, while the suspending ones end with
 * viewModelScope.
 */
package app.launch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.alfa.bindings.DataRoamingRepository
import app.base.AppDependencies
import app.data.mapping.ValueHolder
import app.dto.SettingsResponse
import app.exception.AppExceptionFactory
import app.features.observe.BaseViewModel
import app.injection2.SessionExpiryHandler
import app.launch.usecases.CheckIfAppNeedsUpdateUseCase
import app.launch.usecases.LogoPermissionsUseCase
import app.launch.usecases.SectionImagesUseCase
import app.launch.usecases.UpdateLogoForFestivitiesUseCase
import app.roaming.model.RoamingAbroadResponse
import app.session.SyncUseCase
import app.state.Resource
import app.state.SingleLiveEvent
import dataroaming.DataRoamingRefreshWithTimeoutUseCase
import dataroaming.RoamingNetworkCheckUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import altavia.AliasState
import repository.SettingsStore

class SplashViewModel internal constructor(
    private val checkConnectionUseCase: RoamingNetworkCheckUseCase,
    private val loadConfigUseCase: DataRoamingRefreshWithTimeoutUseCase,
    internal val networkRequestManager: SyncUseCase,
    private val eventTracker: LogoPermissionsUseCase,
    internal val appUpdateUseCase: CheckIfAppNeedsUpdateUseCase,
    internal val eventBus: SectionImagesUseCase,
    internal val appExceptionFactory: AppExceptionFactory,
    internal val appNavigator: SessionExpiryHandler,
    internal val session: SettingsStore,
    private val dataRoamingRepo: DataRoamingRepository,
    internal val appConfig: UpdateLogoForFestivitiesUseCase
) : BaseViewModel() {

    val userLiveData: SingleLiveEvent<Resource<AliasState>> = SingleLiveEvent()
    /**
     * Loading is posted here before each network step, and the extension functions and callbacks
     * write their outcomes here too.
     */
    val screenState: SingleLiveEvent<Resource<SplashState>> = SingleLiveEvent()
    val updateLiveData: SingleLiveEvent<Resource<SettingsResponse>> = SingleLiveEvent()
    /**
     * In the shown code, only ConfigObserver writes this, after a section-image request succeeds.
     */
    val errorMessage: MutableLiveData<ValueHolder<String>> = MutableLiveData()

    override fun onCleared() {
        networkRequestManager.dispose()
        eventTracker.dispose()
        eventBus.dispose()
    }

    /** The festivity theme of the stored launcher icon ("Default", "Ramadan", "Christmas" ...). */
    fun getTheme(): String = session.locale.name


    fun proceed() {
        viewModelScope.launch {
            // A null result counts the same as false. Offline(false) marks this early exit, unlike
            // the Offline(true) posted after a later failure.
            if (checkConnectionUseCase(Unit) != true) {
                screenState.value = Resource.success(SplashState.Offline(false))
                return@launch
            }

            runCatching {
                // If config loading returns null or false, runCatching ends without error and
                // control falls through to the roaming refresh and the login-or-main choice below.
                if (loadConfigUseCase(Unit) != true) return@runCatching
                screenState.value = Resource.loading()
                var details: RoamingAbroadResponse? = null
                val fetchResult = runCatching {
                    details = dataRoamingRepo.fetchRoamingState(false)
                }
                // A failed roaming lookup is reported as a cancellation.
                try {
                    fetchResult.getOrThrow()
                } catch (e: Exception) {
                    // runCatching also catches this exception, so it reaches onFailure and is
                    // mapped by the exception factory like any other error.
                    throw CancellationException()
                }
                screenState.value = Resource.success(SplashState.Roaming(details))
                // runCatching is inline, so this return leaves the whole launch block; after a
                // successful lookup no sync request and no Login state follow the Roaming state.
                return@launch
            }.onFailure { error ->
                val appException = AppDependencies.dataHolder.appExceptionFactory.get().create(error)
                when (appException.code) {
                    // Code 103 reports the session error but does not return, so execution goes on
                    // to the roaming refresh and the notification check below.
                    103 -> {
                        AppDependencies.dataHolder.appNavigator.get().onSessionError(appException)
                    }
                    else -> {
                        screenState.value = Resource.success(SplashState.Offline(true))
                        return@launch
                    }
                }
            }
            dataRoamingRepo.updateDataRoamingWithoutWaiting()
            if (session.isNotificationsEnabled()) {
                screenState.value = Resource.loading()
                networkRequestManager.execute(Unit, ProceedCallback(this@SplashViewModel, appExceptionFactory, appNavigator))
            } else {
                screenState.value = Resource.success(SplashState.Login)
            }
        }
    }


    
    /**
     * Roaming carries the fetched details, which may be null. Offline(false) comes from the
     * connection check, and Offline(true) from a failed config, roaming or update step.
     */
    sealed interface SplashState {

        data class Roaming(val details: RoamingAbroadResponse?) : SplashState

        data object Login : SplashState

        data object Main : SplashState

        data class Offline(val apiTimedOut: Boolean) : SplashState
    }
}
