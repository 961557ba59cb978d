package app.features.observe

import androidx.lifecycle.MutableLiveData
import app.injection2.SessionExpiryHandler as AppNavigator
import app.injection2.LiveDataUseCase
import app.state.Resource
import app.exception.AppExceptionFactory
import app.support3.RepositoryUseCase
import javax.inject.Inject
import repository.SettingsStore

open class AppViewModel @Inject constructor(getNotificationsCount: RepositoryUseCase,  appExceptionFactory: AppExceptionFactory,  appNavigator: AppNavigator,  protected val session: SettingsStore) : BaseViewModel() {
    protected val notificationsCountUseCase: RepositoryUseCase = getNotificationsCount
    private val appExceptionFactory: AppExceptionFactory = appExceptionFactory
    private val appNavigator: AppNavigator = appNavigator
    /**
     * Only written while notifications are enabled; otherwise it keeps its last value or stays
     * unset.
     */
    val notificationsCount: MutableLiveData<Resource<Int>> = MutableLiveData()

    override fun onCleared() {
        // Cancels any count request still running when the ViewModel is cleared.
        this.notificationsCountUseCase.dispose()
    }

    fun refreshNotificationsCount() {
        // With notifications disabled nothing is posted, so a previously shown badge is not
        // cleared here.
        if (this.session.isNotificationsEnabled()) {
            LiveDataUseCase(this.notificationsCountUseCase, Unit, this.notificationsCount, this.appExceptionFactory, this.appNavigator, null).execute()
        }

    }
}
