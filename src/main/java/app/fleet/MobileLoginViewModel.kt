/*
 * Runs the combined verification for a mobile number and publishes the outcome through
 * resultLiveData. sendOtp posts loading first, then executes primaryUseCase with an observer that
 * posts either the DashboardFleetInfo or an error that carries a retry task. The observer's base
 * class also receives the exception factory and navigator inherited from AppViewModel. Both use
 * cases are disposed when the ViewModel is cleared.
 */
package app.fleet

import androidx.lifecycle.MutableLiveData
import app.features.observe.AppViewModel
import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import app.state.Resource
import app.support3.RepositoryUseCase
import app.verification.CombinedVerificationUseCase
import app.verification.SessionTokenUseCase
import com.selnenia.alfa.exception.AppException
import app.exception.AppExceptionFactory
import repository.SettingsStore

class MobileLoginViewModel(factory: RepositoryUseCase,
                           val primaryUseCase: CombinedVerificationUseCase,
                           val secondaryUseCase: SessionTokenUseCase,
                           appExceptionFactory: AppExceptionFactory,
                           appNavigator: SessionExpiryHandler,
                           session: SettingsStore)
    : AppViewModel(factory, appExceptionFactory, appNavigator, session) {
val errorLiveData = MutableLiveData<Resource<String>>()
    val resultLiveData = MutableLiveData<Resource<DashboardFleetInfo>>()

    /**
     * Both use cases are disposed here because the ViewModel holds them for its whole life.
     */
    override fun onCleared() {
        super.onCleared()
        primaryUseCase.dispose()
        secondaryUseCase.dispose()
    }

    /**
     * Each call, including a retry, starts a new execution and resets the state to loading.
     */
    fun sendOtp(mobile: String){
        resultLiveData.value = Resource.loading()
        val params = CombinedVerificationUseCase.Params(mobile)
        val observer = object: NavigatingErrorHandler<DashboardFleetInfo>(appExceptionFactory, appNavigator){
            override fun onSuccess(t: DashboardFleetInfo) {
                resultLiveData.value = Resource.success(t)
            }

            override fun onFailure(e: AppException) {
                // Retrying repeats the same request for the same number
                val task: () -> Unit = {
                    sendOtp(mobile)
                }
                // The error carries the retry task along with the message, so the UI can repeat
                // the request without knowing the number.
                resultLiveData.value = Resource.error(e.message, task)
            }
        }
        primaryUseCase.execute(params, observer)
    }
}
