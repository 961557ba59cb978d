/*
 * Account screen view model. It holds the use cases and LiveData used by the account listeners and
 * callbacks: user info with loading and error states, a one-shot error message, and two use cases
 * that are cleared along with the model.
 */
package app.account.ui

import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.model.User
import app.session.SyncUseCase
import app.session.TokenUpdateUseCase
import app.state.Resource
import app.state.SingleLiveEvent
import app.support3.RepositoryUseCase
import repository.SettingsStore

class MyAccountViewModel(repository: RepositoryUseCase,  val exceptionFactory: AppExceptionFactory,  val sessionCleaner: SyncUseCase, val cacheCleaner: TokenUpdateUseCase, val navigator: SessionExpiryHandler, session: SettingsStore) : AppViewModel(repository, exceptionFactory, navigator, session) {

    /**
     * Written by AccountInfoCallback and its retry action as success, error or loading.
     */
    val  userInfoLiveData = MutableLiveData<Resource<User>>()

    /**
     * Error target passed to LiveDataUseCase when the logout dialog runs cacheCleaner.
     */
    val  errorMessage = SingleLiveEvent<Resource<String?>>()

    override fun onCleared() {
        super.onCleared()
        // Both use cases are cleared after the base cleanup whenever this view model is destroyed.
        sessionCleaner.clear()
        cacheCleaner.clear()
    }

}
