/*
 * Keeps the login screen's state. loginAccount marks userLive as loading, then runs the
 * device-token use case with a UserFetchCallback bound to this view model and the number. The
 * callbacks report back through userLive and loginCountResult. On error code 2003 they start the
 * forgot-password use case instead of reporting.
 */
package app.authflow

import androidx.lifecycle.MutableLiveData
import app.alfa.bindings.DataRoamingRepository
import app.auth.GetForgotPasswordMessageUseCase
import app.auth.SendDeviceTokenUseCase
import app.auth.VerifyTokenUseCase
import app.data.mapping.ValueHolder
import app.exception.AppExceptionFactory
import app.features.observe.BaseViewModel
import app.launch.usecases.SectionImagesUseCase
import app.model.User
import app.state.Resource
import app.state.SingleLiveEvent
import repository.SettingsStore

class AccountViewModel(
        val sectionImagesUseCase: SectionImagesUseCase,
        val userStore: SendDeviceTokenUseCase,
        val loginStore: VerifyTokenUseCase,
        val accountStore: GetForgotPasswordMessageUseCase,
        val appExceptionFactory: AppExceptionFactory,
        val session: SettingsStore,
        val dataRoamingRepos: DataRoamingRepository
) : BaseViewModel() {
    var loading = false
    val loginStatusLive = MutableLiveData<Resource<ValueHolder<String>>>()
    val userLive = androidx.lifecycle.y_2<Resource<User>>()
    /**
     * Tells observers which callback finished: 0 comes from UserFetchCallback, 1 from
     * LoginCallback and 2 from OtpSentCallback.
     */
    val loginCountResult = SingleLiveEvent<Int>()

    /**
     * Signs in with the number and password. The user arrives through UserFetchCallback, which
     * falls back to the forgot-password message on code 2003.
     */
    fun loginAccount(mobileNumber: String, password: String) {
        // Posted before execute, so observers see loading before any callback can report.
        userLive.postValue(Resource.loading())
        userStore.execute(
            SendDeviceTokenUseCase.Params(mobileNumber, password),
            UserFetchCallback(this, mobileNumber, appExceptionFactory)
        )
    }

    /**
     * Disposes the four use cases; session and dataRoamingRepos are left untouched here.
     */
    override fun onCleared() {
        sectionImagesUseCase.dispose()
        userStore.dispose()
        loginStore.dispose()
        accountStore.dispose()
    }
}
