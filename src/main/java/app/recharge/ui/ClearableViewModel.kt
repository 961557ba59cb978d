package app.recharge.ui

import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.features.observe.BaseViewModel
import app.recharge.StatusUseCase
import app.state.Resource

/**
 * The scratch card recharge screen's view model: the recharge request and its result, released
 * when the screen's store is cleared.
 */
class ClearableViewModel(
    val statusUseCase: StatusUseCase,
    val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {

    /** The recharge answer (its message) for the last submitted card. */
    val resultLiveData: MutableLiveData<Resource<Any>> = MutableLiveData()

    override fun onCleared() {
        statusUseCase.dispose()
    }
}
