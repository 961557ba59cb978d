/*
 * Runs a phone-number change through LoginUseCase and exposes its progress as events the screen
 * observes. changePhoneNumber sets changeResult to loading and then hands the four values to the
 * use case. An inline handler turns the outcome into a success or error Resource, and a success
 * also fires finishedEvent.
 */
package app.account.ui

import app.exception.AppExceptionFactory
import app.features.observe.BaseViewModel
import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import app.session.LoginUseCase
import app.state.Resource
import app.state.SingleLiveEvent
import com.selnenia.alfa.exception.AppException
import repository.SettingsStore

class ChangePhoneViewModel(
    val repository: LoginUseCase,
    val appExceptionFactory: AppExceptionFactory,
    val appNavigator: SessionExpiryHandler,
    val session: SettingsStore
) : BaseViewModel() {

    val messageEvent = SingleLiveEvent<String>()
    val changeResult = SingleLiveEvent<Resource<Unit>>()
    val finishedEvent = SingleLiveEvent<Unit>()
    val successEvent = SingleLiveEvent<Unit>()

    public override fun onCleared() {
        repository.dispose()
    }

    fun changePhoneNumber(
        email: String?,
        password: String?,
        phone: String?,
        newNumber: String
    ) {
        changeResult.setValue(Resource.loading())

        // LoginParams is positional, so the order must stay email, password, phone and then the
        // new number, or the values land in the wrong fields.
        val args = LoginUseCase.LoginParams(email, password, phone, newNumber)
        repository.execute(args, object : NavigatingErrorHandler<Unit>(appExceptionFactory, appNavigator) {

            // Unlike ChangePhoneObserver, this handler fires finishedEvent rather than
            // successEvent.
            override fun onSuccess(t: Unit) {
                changeResult.setValue(Resource.success(t))
                finishedEvent.setValue(Unit)
            }

            override fun onFailure(e: AppException) {
                changeResult.setValue(Resource.error(e.message, null))
            }
        })
    }
}
