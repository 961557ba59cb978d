/*
 * Holds the state for the shop service screens. pageState receives a single ShopService, which
 * DeferredLoad kind 0 loads through repository, and results carries the outcome of a booking
 * check. showServiceBooking posts loading and refreshes account details through serviceSource, and
 * ResultObserver later replaces loading with success or an error. onCleared disposes both use
 * cases.
 */
package app.alfa.lambdas

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.model.ShopService
import app.plan.PurchaseUseCase
import app.service.usecase.RefreshAccountDetailsUseCase
import app.state.Resource
import app.state.SingleLiveEvent
import app.support3.RepositoryUseCase
import repository.SettingsStore

class ShopServicesViewModel(
    val repository: PurchaseUseCase,
    val serviceSource: RefreshAccountDetailsUseCase,
    accounts: RepositoryUseCase,
    val exceptionFactory: AppExceptionFactory,
    val navigator: SessionExpiryHandler,
    val application: Application,
    session: SettingsStore
) : AppViewModel(accounts, exceptionFactory, navigator, session) {


    val pageState = MutableLiveData<Resource<ShopService>>()
    val results = SingleLiveEvent<Resource<ShopService>>()

    /** The purchase use case and the error factory under the names the details screen reads. */
    val purchaseUseCase: PurchaseUseCase get() = repository
    val useCaseHandler: AppExceptionFactory get() = exceptionFactory

    /** The service's booking is checked against the refreshed account details; ResultObserver posts the outcome. */
    fun showServiceBooking(service: ShopService) {
        // Loading is set first, so the screen shows a pending state until ResultObserver writes
        // the outcome.
        results.value = Resource.loading()
        serviceSource.execute(Unit, ResultObserver(this, service, exceptionFactory, navigator))
    }


    override fun onCleared() {
        super.onCleared()
        repository.dispose()
        serviceSource.dispose()
    }

}
