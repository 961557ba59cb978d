/*
 * View model for the catalog screen. It holds a section-images use case and a plan provider, and
 * exposes one LiveData of Resource<ValueHolder<String>> for results. Its use case, error factory,
 * session-expiry handler and settings store are passed up to AppViewModel.
 */
package app.alfa.lambdas

import androidx.lifecycle.MutableLiveData
import app.data.mapping.ValueHolder
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.launch.usecases.SectionImagesUseCase
import app.plan.PlanProvider
import app.state.Resource
import app.support3.RepositoryUseCase
import repository.SettingsStore

class CatalogViewModel(val deviceRepository: SectionImagesUseCase,
                       val pageLoader: PlanProvider,
                       useCase: RepositoryUseCase,
                       val exceptionFactory: AppExceptionFactory,
                       appNavigator: SessionExpiryHandler,
                       session: SettingsStore) : AppViewModel(useCase, exceptionFactory, appNavigator, session) {

    val result = MutableLiveData<Resource<ValueHolder<String>>>()

    /** The section images use case and the error factory under the names the shop screen reads. */
    val sectionImagesUseCase: SectionImagesUseCase get() = deviceRepository
    val useCaseHandler: AppExceptionFactory get() = exceptionFactory

    init {
        MutableLiveData<Any>()
    }

    override fun onCleared() {
        super.onCleared()
        // The parent's cleanup runs first. Both held use cases are then disposed, and nothing in
        // this class uses them after that.
        deviceRepository.dispose()
        pageLoader.dispose()
    }
}
