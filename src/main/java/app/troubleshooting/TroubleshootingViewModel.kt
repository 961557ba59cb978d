/*
 * Holds the troubleshooting screen's observable state as three Resource holders, along with the
 * use cases that fill them, and alias getters return the same objects under other names. The child
 * fragment hands stateStore and surveyState to a use case runner, which fills surveyState.
 */
package app.troubleshooting

import androidx.lifecycle.y_2
import app.data.mapping.ValueHolder
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.launch.usecases.SectionImagesUseCase
import app.dto.ContentSection
import app.state.Resource
import app.support3.RepositoryUseCase
import app.support3.SupportUseCase
import repository.SettingsStore

class TroubleshootingViewModel(val repository: SectionImagesUseCase,
                               val dataSource: RepositoryUseCase,
                               val stateStore: SupportUseCase,
                               application: RepositoryUseCase,
                               appExceptionFactory: AppExceptionFactory,
                               appNavigator: SessionExpiryHandler,
                               session: SettingsStore

) : AppViewModel(application, appExceptionFactory, appNavigator, session) {

    val titleState = y_2<Resource<ValueHolder<String>>>()
    val tabsTitlesState = y_2<Resource<List<String>>>()
    /**
     * TroubleshootingChildFragment fills this per tab and reads it there to build the list.
     */
    val surveyState = y_2<Resource<List<ContentSection>>>()

    /** The names TroubleshootingFragment reads these by: the tab titles, the header image and their use cases. */
    val content get() = tabsTitlesState
    val sectionImages get() = titleState
    val sectionImagesUseCase get() = repository
    val contentUseCase get() = dataSource
    val errorFactory get() = appExceptionFactory

    /**
     * Disposes the three use cases held as properties, after the base class's cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        repository.dispose()
        dataSource.dispose()
        stateStore.dispose()
    }
}
