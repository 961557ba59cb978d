/*
 * Holds SMS history and send state. loadSms fills smsLiveData with a loading state, then either
 * the fetched list paired with pageSize or an error whose retry reloads. sendSms runs the send use
 * case and posts its result to messageEvent, which smsState exposes. Both use cases are disposed
 * in onCleared.
 */
package app.listeners

import app.injection2.LiveDataUseCase
import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import app.state.Resource
import app.state.SingleLiveEvent
import app.sms.usecase.GetSmsItemsUseCase
import app.sms.usecase.SendSmsUseCase
import app.support3.RepositoryUseCase
import com.selnenia.alfa.data.api.dto.SmsItemDTO
import com.selnenia.alfa.exception.AppException
import repository.SettingsStore

class SmsHistoryViewModel(
    val smsRepository: GetSmsItemsUseCase,
    repository: RepositoryUseCase,
    val historyRepository: SendSmsUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: SettingsStore
) : AppViewModel(repository, appExceptionFactory, appNavigator, session) {

    val smsLiveData: MutableLiveData<Resource<Pair<List<SmsItemDTO>, Int>>> = MutableLiveData()

    /**
     * This value is paired with every loaded list; nothing here uses it to split the list.
     */
    val pageSize: Int = 5

    val messageEvent: SingleLiveEvent<Resource<String>> = SingleLiveEvent()

    /** The send result under the name SendSMSFragment observes it by. */
    val smsState: SingleLiveEvent<Resource<String>> get() = messageEvent

    /** Sends the message; loading, the server's reply or the error arrive in smsState. */
    fun sendSms(phoneNumber: String?, countryCode: String, message: String?) {
        LiveDataUseCase(
            historyRepository,
            SendSmsUseCase.SendSmsParams(phoneNumber, countryCode, message),
            messageEvent,
            appExceptionFactory,
            appNavigator,
            null,
        ).execute()
    }

    override fun onCleared() {
        super.onCleared()
        // Each use case the model holds is disposed when the model is cleared.
        smsRepository.dispose()
        historyRepository.dispose()
    }

    fun loadSms(forceRefresh: Boolean) {
        smsLiveData?.let {
            // Without forceRefresh, data already held is re-posted as a new success and no fetch
            // starts. A null value or one without data falls through to a load.
            if (!forceRefresh && it.value?.data != null) {
                val successState = Resource.success(it.value?.data!!)
                it.setValue(successState)
                return
            }
        }
        smsLiveData?.setValue(Resource.loading<Pair<List<SmsItemDTO>, Int>>())
        smsRepository.execute(Unit, object : NavigatingErrorHandler<Any?>(
            appExceptionFactory,
            appNavigator
        ) {
            override fun onSuccess(data: Any?) {
                // The result is cast to a list of SMS items, so data of any other type throws
                // here.
                smsLiveData?.setValue(Resource.success(Pair(data as List<SmsItemDTO>, pageSize)))
            }

            override fun onFailure(e: AppException) {
                // The retry closure calls loadSms(false) again.
                smsLiveData?.setValue(Resource.error(e.message, { loadSms(false) }))
            }
        })
    }

}
