package base

import androidx.lifecycle.MutableLiveData
import app.dto.PushLogResponse
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.state.Resource
import app.support3.RepositoryUseCase
import notifications.NotificationsUseCase
import repository.SettingsStore

/**
 * View model of the notifications inbox: NotificationsFragment runs [notificationsUseCase] into
 * [uiState] and hands each loaded list to [onNotificationsLoaded].
 */
class NotificationsViewModel(
    val notificationsUseCase: NotificationsUseCase,
    getNotificationsCount: RepositoryUseCase,
    val errorHandler: AppExceptionFactory,
    val progressHandler: SessionExpiryHandler,
    session: SettingsStore
) : AppViewModel(getNotificationsCount, errorHandler, progressHandler, session) {

    val uiState = MutableLiveData<Resource<List<PushLogResponse.Item>>>()

    /** The inbox has been read: the stored notifications are marked seen. */
    fun onNotificationsLoaded(items: List<PushLogResponse.Item>) {
        session.markSeen()
    }

    override fun onCleared() {
        super.onCleared()
        notificationsUseCase.dispose()
    }
}
