/*
 * Loads line feature flags and publishes them through permissionsState as a Resource: loading
 * first, then success or error. Each call cancels the previous job, and onCleared cancels the last
 * one, so only the newest load can post a result. Failures are mapped by appExceptionFactory. Code
 * 103 is passed to appNavigator.onSessionError, and any other code becomes an error state whose
 * retry action calls getLinePermissions again.
 */
package app.ui.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.model.FeatureFlags
import app.state.Resource
import app.support3.RepositoryUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.SettingsStore
import usecase2.GetLinePermissionUseCase

class MoreInfoViewModel(
    private val getLinePermissionUseCase: GetLinePermissionUseCase,
    repositoryUseCase: RepositoryUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: SettingsStore
) : AppViewModel(repositoryUseCase, appExceptionFactory, appNavigator, session) {
    val permissionsState: MutableLiveData<Resource<FeatureFlags>> = MutableLiveData<Resource<FeatureFlags>>()
    private var linePermissionsJob: Job? = null

    protected override fun onCleared() {
        super.onCleared()
        linePermissionsJob?.cancel()
    }

    fun getLinePermissions() {
        // Each call cancels the previous job before replacing it, so an earlier load cannot
        // post its result.
        linePermissionsJob?.cancel()
        this.linePermissionsJob = viewModelScope.launch {
            // The value is set directly, which requires the main thread; viewModelScope launches
            // on the main dispatcher.
            permissionsState.value = Resource.loading()
            try {
                val featureFlags: FeatureFlags = getLinePermissionUseCase.invoke()
                permissionsState.value = Resource.success(featureFlags)
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled job stops quietly instead of
                // posting an error state over the newer load.
                if (e is CancellationException) {
                    throw e
                }
                val appException = appExceptionFactory.create(e)
                // Code 103 is handed to the navigator instead of being shown as an error state
                if (appException.code == 103) {
                    appNavigator.onSessionError(appException)
                } else {
                    permissionsState.value = Resource.error(appException.errorMessage, { getLinePermissions() })
                }
            }
        }
    }
}
