package app.telnorex

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.y_2
import app.fleet.DeferredTask
import app.navigation.RechargeNavigationAction
import app.state.Resource
import app.domain.CategoriesUseCase
import usecase.FetchUseCase as LocationUseCase
import app.dto.StoreCategory
import app.exception.AppExceptionFactory
import app.features.observe.BaseViewModel
import app.lifecycle.Event
import app.state.EventLiveData

class TelnoRexViewModel(
    val locationUseCase: LocationUseCase,
    val categoriesUseCase: CategoriesUseCase,
    val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {
    var initialized = false
    val location = y_2<Resource<Location>>()
    val categoriesResult = y_2<Resource<List<StoreCategory>>>()
    val commands = MutableLiveData<Event<TelnoRexCommand>>()
    val filterParams = EventLiveData<TelnoRexFilterParams>()
    /** The user's last known location; null before one arrives. */
    val lastLocation: Location? get() = location.value?.data
    /** The filter choices (kazas, store types, areas) that loadFilters fetches. */
    internal val detailState = y_2<Resource<FilterOptions>>()

    /** The use cases under the names the loaders read. */
    val repository get() = categoriesUseCase
    val locationSource get() = locationUseCase
    val exceptionFactory get() = appExceptionFactory

    /** Loads the store categories into categoriesResult; a failure retries this call. */
    fun fetchCategories() {
        DeferredTask(4, this).invoke()
    }

    /** Loads the filter choices into detailState; a failure retries this call. */
    fun loadFilters() {
        RechargeNavigationAction(3, this).invoke()
    }

    /**
     * Both use cases are disposed with this view model and must not be used after it is cleared.
     */
    override fun onCleared() {
        locationUseCase.dispose()
        categoriesUseCase.dispose()
    }
}
