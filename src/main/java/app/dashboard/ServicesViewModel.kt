/*
 * Holds the LiveData that the services screen observes for service details and service names, and
 * exposes the banner use case and error factory to the fragment. loadServices and loadServiceNames
 * each build a LiveDataUseCase that runs their use case with Unit and writes the resulting
 * Resource into the matching state. They pass the same method as the retry action, so a retry
 * builds a fresh request. onCleared disposes the three injected use cases after the base class
 * cleanup.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import app.account2.AccountDetailsUseCase
import app.data.mapping.ValueHolder
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler as AppNavigator
import app.injection2.LiveDataUseCase
import app.launch.usecases.SectionImagesUseCase
import app.model.DashboardItem
import app.model.PlanDetailsItem
import app.service.usecase.GetSessionValueUseCase
import app.state.Resource
import repository.SettingsStore

class ServicesViewModel(
    private val sectionImagesDataSource: SectionImagesUseCase,
    private val namesDataSource: GetSessionValueUseCase,
    private val servicesDataSource: AccountDetailsUseCase,
    dataSource: app.support3.RepositoryUseCase,
    appExceptionFactory: AppExceptionFactory,
    private val navigator: AppNavigator,
    session: SettingsStore
) : AppViewModel(dataSource, appExceptionFactory, navigator, session) {

    val messageState = MutableLiveData<Resource<ValueHolder<String>>>()

    val namesState = MutableLiveData<Resource<List<String>>>()

    val servicesState = MutableLiveData<Resource<Pair<PlanDetailsItem, List<DashboardItem>>>>()

    /** The banner use case and the error factory under the names MyDashboardFragment reads them by. */
    val dataSource: SectionImagesUseCase get() = sectionImagesDataSource
    val exceptionFactory: AppExceptionFactory get() = appExceptionFactory


    /**
     * Each use case is disposed here because the view model holds it for its whole lifetime.
     */
    override fun onCleared() {
        super.onCleared()
        sectionImagesDataSource.dispose()
        namesDataSource.dispose()
        servicesDataSource.dispose()
    }

    fun loadServices() {
        // Results, including failures, go into servicesState as a Resource, with the exception
        // factory and navigator handed over for error handling.
        LiveDataUseCase(servicesDataSource, Unit, servicesState,
            appExceptionFactory, navigator, retryAction = ::loadServices).execute()
    }

    fun loadServiceNames() {
        LiveDataUseCase(namesDataSource, Unit, namesState, appExceptionFactory,
            navigator, retryAction = ::loadServiceNames).execute()
    }

}
