/*
 * Runs the update check in viewModelScope, posting loading and then the use case's result to
 * updateLiveData; any thrown error is caught here instead of being propagated.
 */
package app.launch

import androidx.lifecycle.viewModelScope
import app.base.AppDependencies
import app.dto.SettingsResponse
import app.state.Resource
import kotlinx.coroutines.launch

fun SplashViewModel.checkIfAppNeedsUpdate() {
    viewModelScope.launch {
        try {
            updateLiveData.value = Resource.loading()
            val result = appUpdateUseCase(Unit)
            updateLiveData.value = Resource.success(result)

        } catch (error: Throwable) {
            val appException = AppDependencies.dataHolder.appExceptionFactory.get().create(error)
            // The branch uses the code from the shared AppDependencies factory: 103 goes to the
            // navigator and leaves updateLiveData at loading, -1000 posts Offline(true), and any
            // other code posts a default SettingsResponse as a success.
            when (appException.code) {
                103 -> {
                    AppDependencies.dataHolder.appNavigator.get().onSessionError(appException)
                }
                -1000 -> {
                    screenState.value = Resource.success(SplashViewModel.SplashState.Offline(true))
                }
                else -> updateLiveData.value = Resource.success(SettingsResponse())
            }
        }
    }
}
