package app.account.ui

import app.features.observe.BaseViewModel
import app.injection2.BaseResultCallback
import app.session.SignOutUseCase as RechargeOptionsUseCase
import app.numberselection.SelectNumberUseCase
import app.state.Resource
import app.state.SingleLiveEvent
import com.selnenia.alfa.exception.AppException
import app.exception.AppExceptionFactory
import repository.SettingsStore

class ManageProfileViewModel(
    val repository: RechargeOptionsUseCase,
    val profileService: SelectNumberUseCase,
    val appExceptionFactory: AppExceptionFactory,
    val session: SettingsStore
) : BaseViewModel() {

    val updateResult = SingleLiveEvent<Resource<Unit>>()
    val successEvent = SingleLiveEvent<Unit>()
    val loaded = SingleLiveEvent<Unit>()
    val loading = SingleLiveEvent<Unit>()
    val errorMessage = SingleLiveEvent<String>()

    /** A number picked for removal while more than two are saved: the event that asks which number to switch to. */
    val other get() = errorMessage

    /**
     * Both use cases are disposed when this view model is cleared.
     */
    override fun onCleared() {
        repository.dispose()
        profileService.dispose()
    }

    fun updateNumber(oldNumber: String, selectedNumber: String) {

        // Loading is published before the request starts, so observers see it ahead of the
        // outcome.
        updateResult.value = Resource.loading()
        profileService.execute(SelectNumberUseCase.Params(oldNumber, selectedNumber),
            object : BaseResultCallback<Unit>(appExceptionFactory) {
                override fun onSuccess(t: Unit) {
                    updateResult.value = Resource.success(t)
                    // Success also fires loaded, not successEvent. Errors fire neither event.
                    loaded.setValue(Unit)
                }
                override fun onError(exception: AppException) {
                    // The error carries only the exception message and no data.
                    updateResult.value = Resource.error(exception.message, null)
                }
            })
    }

    /**
     * Asked from the warning about removing all saved numbers: the same request as removing the
     * last one, published on updateResult.
     */
    fun updateNickname() {
        updateResult.value = Resource.loading()
        repository.execute(Unit, NumberUpdateCallback(this, appExceptionFactory))
    }
}
