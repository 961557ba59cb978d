/*
 * Holds the state for switching the active number. onItemSelected marks navigationEvents as
 * loading and then runs the phone-verification use case. Its SessionCallback writes the success or
 * error back into this model's LiveData and may also update the session.
 */
package app.home.ui

import androidx.lifecycle.MutableLiveData
import app.data.mapping.ValueHolder
import app.features.observe.BaseViewModel
import app.service.usecase.PhoneVerificationUseCase
import app.state.Resource
import app.exception.AppExceptionFactory
import repository.SettingsStore

class HomeViewModel2 (
    private val useCase: PhoneVerificationUseCase,
    private val appExceptionFactory: AppExceptionFactory,

    val session:SettingsStore
) : BaseViewModel() {

    val navigationEvents = MutableLiveData<Resource<ValueHolder<Unit>>>()
    /**
     * Receives the selected number when the switch fails with the error code that SessionCallback
     * handles specially.
     */
    val messages = MutableLiveData<ValueHolder<String>>()

    val results = MutableLiveData<Resource<Unit>>()





    /** Switches to the picked number; SessionCallback posts the outcome to navigationEvents. */
    fun onItemSelected(number: String) {
        // Loading is posted before the use case runs, so observers see it ahead of any result.
        navigationEvents.value = Resource.loading()
        useCase.execute(PhoneVerificationUseCase.PhoneParams(number), SessionCallback(this, number, appExceptionFactory))
    }

    override fun onCleared() {
        // Disposing the use case here stops it from working for a view model that is gone.
        useCase.dispose()
    }
}
