package app.telnorex

import android.location.Location
import androidx.lifecycle.MutableLiveData
import app.domain.CategoriesUseCase
import app.domain.LocationUseCase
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
    var loaded = false
    val location = MutableLiveData<Event<Location>>()
    val categories = EventLiveData<Event<List<StoreCategory>>>()
    val commands = MutableLiveData<Event<TelnoRexCommand>>()
    val filterParams = EventLiveData<TelnoRexFilterParams>()

    /**
     * Both use cases are disposed with this view model and must not be used after it is cleared.
     */
    override fun onCleared() {
        locationUseCase.dispose()
        categoriesUseCase.dispose()
    }
}
