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

    /**
     * SessionCallback writes here: results go to navigationEvents, and a value goes to messages on
     * error code 103.
     */
    val navigationEvents = MutableLiveData<Resource<ValueHolder<Unit>>>()
    val messages = MutableLiveData<ValueHolder<String>>()

    val results = MutableLiveData<Resource<Unit>>()





    /**
     * Reset is forwarded to the verification use case.
     */
    override fun onReset() {
        useCase.reset()
    }
}
