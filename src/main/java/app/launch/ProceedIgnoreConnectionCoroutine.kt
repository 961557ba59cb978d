/*
 * Skips the connection, config and roaming steps of proceed, along with its background roaming
 * refresh. With notifications enabled it shows loading and starts the sync request; otherwise it
 * goes straight to Login.
 */
package app.launch

import androidx.lifecycle.viewModelScope
import app.state.Resource
import kotlinx.coroutines.launch

fun SplashViewModel.proceedIgnoreConnection() {
    viewModelScope.launch {
        if (session.isNotificationsEnabled()) {
            screenState.value = Resource.loading()
            networkRequestManager.execute(
                Unit,
                ProceedIgnoreConnectionCallback(this@proceedIgnoreConnection, appExceptionFactory, appNavigator)
            )
        } else {
            screenState.value = Resource.success(SplashViewModel.SplashState.Login)
        }
    }
}
