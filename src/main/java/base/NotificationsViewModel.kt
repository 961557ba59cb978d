package base

import androidx.lifecycle.MutableLiveData
import app.alfa.bindings.ItemRepository
import app.dto.PushLogResponse
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.state.Resource
import app.support3.RepositoryUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import notifications.NotificationsUseCase
import repository.SettingsStore

/**
 * View model of the notifications inbox: NotificationsFragment runs [notificationsUseCase] into
 * [uiState] and hands each loaded list to [onNotificationsLoaded]; an opened message is marked
 * read on the server through [repository].
 */
class NotificationsViewModel(
    val notificationsUseCase: NotificationsUseCase,
    getNotificationsCount: RepositoryUseCase,
    val errorHandler: AppExceptionFactory,
    val progressHandler: SessionExpiryHandler,
    session: SettingsStore,
    private val repository: ItemRepository
) : AppViewModel(getNotificationsCount, errorHandler, progressHandler, session) {

    val uiState = MutableLiveData<Resource<List<PushLogResponse.Item>>>()
    private val reads = CompositeDisposable()

    /** The inbox has been loaded: the unread count is asked for again. */
    fun onNotificationsLoaded(items: List<PushLogResponse.Item>) {
        refreshNotificationsCount()
    }

    /** Marks [item] read on the server, then asks for the unread count again; a failure leaves it unread. */
    fun markRead(item: PushLogResponse.Item) {
        reads.add(repository.markRead(item).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ refreshNotificationsCount() }, { refreshNotificationsCount() }))
    }

    override fun onCleared() {
        super.onCleared()
        notificationsUseCase.dispose()
        reads.clear()
    }
}
