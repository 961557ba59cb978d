/*
 * Extension on the categories view model that loads line permissions in its viewModelScope. It
 * first posts loading to status, then posts either success with the response or an error carrying
 * a retry action. A session error is instead routed to the navigator.
 */
package app.recharge.ui

import androidx.lifecycle.viewModelScope
import app.state.Resource
import com.selnenia.alfa.features.recharge.PayRechargeCategoriesViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

fun PayRechargeCategoriesViewModel.getLinePermissions() {
    viewModelScope.launch {
        status.value = Resource.loading()
        try {
            val response = linePermissionUseCase()
            status.value =
                Resource.success(response)
        } catch (e: Exception) {
            // Cancellation is rethrown instead of converted, so a cleared view model stops the
            // coroutine and posts no error to status.
            if (e is CancellationException) {
                throw e
            } else {
                val error = appExceptionFactory.create(e)
                // Error code 103 is handed to the navigator instead of the status
                if (error.code == 103)
                    appNavigator.onSessionError(error)
                else
                    status.value =
                        Resource.error(
                            error.message, {
                                // The retry calls this function again, which launches a fresh
                                // coroutine and posts loading before the next attempt.
                                getLinePermissions()
                            })
            }
        }
    }
}
