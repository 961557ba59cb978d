/*
 * Holds LiveData for a BillHistoryItem list and for PDF results, exposes the two use cases for
 * callers to run, and disposes them when the view model is cleared; the other dependencies go to
 * AppViewModel.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import app.account2.PaymentMethodUseCase
import app.account2.RequestUseCase
import app.data.mapping.ValueHolder
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.model.BillHistoryItem
import app.state.Resource
import app.state.SingleLiveEvent
import app.support3.RepositoryUseCase
import app.exception.AppExceptionFactory
import repository.SettingsStore

class DashboardViewModel(
    val repository: PaymentMethodUseCase,
    private val serviceRepository: RequestUseCase,
    dataSource: RepositoryUseCase,
    exceptionFactory: AppExceptionFactory,
    navigator: SessionExpiryHandler,
    session: SettingsStore
) : AppViewModel(
    dataSource,
    exceptionFactory,
    navigator,
    session
) {
    /**
     * Plain constructor parameters can't be read from property getters, so exceptionFactory and
     * navigator are copied into fields for errorHandler and dispatcherProvider.
     */
    private val exceptionFactory2 = exceptionFactory
    private val navigator2 = navigator

    val bills: MutableLiveData<Resource<List<BillHistoryItem>>> =
        MutableLiveData()
    val pdfEvents: SingleLiveEvent<Resource<ValueHolder<String>>> =
        SingleLiveEvent<Resource<ValueHolder<String>>>()

    /** The bill history and bill PDF use cases, the error factory and the navigator under the names MyBillHistoryFragment reads them by. */
    val billHistoryUseCase: PaymentMethodUseCase get() = repository
    val billPdfUseCase: RequestUseCase get() = serviceRepository
    val errorHandler: AppExceptionFactory get() = exceptionFactory2
    val dispatcherProvider: SessionExpiryHandler get() = navigator2

    override fun onCleared() {
        super.onCleared()

        // Both use cases are disposed after the base class cleanup, so they must not be used once
        // the view model is cleared.
        repository.dispose()
        serviceRepository.dispose()
    }
}
