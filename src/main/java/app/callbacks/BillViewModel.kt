/*
 * Holds a form screen's state. getAttributes loads the options through loader into resultEvent,
 * and the other events are exposed for observers. The title and subject text are read from string
 * resources once, at construction. ActionDispatcher kind 0 runs the same load from outside.
 * onCleared releases both use cases when the view model goes away.
 */
package app.callbacks

import android.app.Application
import com.selnenia.alfa.R
import androidx.lifecycle.y_2
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.state.Resource
import app.state.SingleLiveEvent
import app.support2.CategoriesUseCase
import app.support2.FormData
import app.support2.SupportRequestUseCase
import app.support3.RepositoryUseCase
import repository.SettingsStore
import app.exception.AppExceptionFactory

class BillViewModel(
    val loader: CategoriesUseCase,
    val refreshHelper: SupportRequestUseCase,
    repository: RepositoryUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    application: Application,
    session: SettingsStore,
) : AppViewModel(repository, appExceptionFactory, appNavigator, session) {

    /**
     * Resolved only here, so a locale change after construction does not update it.
     */
    val defaultTitle: String = application.getString(2132017326)

    val loadingEvent = y_2<Resource<Boolean>>()

    val resultEvent = SingleLiveEvent<Resource<FormData>>()

    val messageEvent = SingleLiveEvent<Resource<Pair<String?, String?>>>()

    val titleEvent = SingleLiveEvent<Resource<String>>()

    /** The outcome of a sent support request. */
    val requests = SingleLiveEvent<Resource<String>>()

    /** The subject whose requests carry the sender's location. */
    val otherSubject: String = application.getString(R.string.other_subject)

    /** Loads the form's options into resultEvent again; an error offers this same load as retry. */
    fun getAttributes() {
        app.injection2.LiveDataUseCaseNoRetry(loader, Unit, resultEvent, appExceptionFactory) { getAttributes() }.execute()
    }

    public override fun onCleared() {
        super.onCleared()
        // Both use cases are cleared after the superclass has done its own cleanup.
        loader.clear()
        refreshHelper.clear()
    }
}
