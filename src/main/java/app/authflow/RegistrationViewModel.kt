package app.authflow

import androidx.lifecycle.MutableLiveData
import app.auth.LoginUseCase
import app.auth.RegisterUseCase
import app.auth.VerifyOtpUseCase
import app.data.mapping.ValueHolder
import app.exception.AppExceptionFactory
import app.features.observe.BaseViewModel
import app.launch.usecases.SectionImagesUseCase
import app.state.Resource
import app.state.SingleLiveEvent
import java.text.SimpleDateFormat
import java.util.Locale

class RegistrationViewModel(
        val sessionCleaner: SectionImagesUseCase,
        val tokenStore: RegisterUseCase,
        val userStore: LoginUseCase,
        val accountStore: VerifyOtpUseCase,
        val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {

    companion object {
        /**
         * Built lazily on first access and shared by every instance. Pattern MM-dd-yyyy puts a
         * two-digit month first and a four-digit year last.
         */
        val DATE_FORMAT by lazy { SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH) }
    }

    var busy = false
    val loginStatusLive = MutableLiveData<Resource<ValueHolder<String>>>()
    val registerStatusLive = MutableLiveData<Resource<ValueHolder<String>>>()
    val loginResult = SingleLiveEvent<Resource<Unit>>()
    val otpResult = SingleLiveEvent<Resource<String>>()
    val registerResult = SingleLiveEvent<Resource<Unit>>()
    var mobileNumber: String = ""
    var password: String = ""
    var confirmPassword: String = ""
    var email: String = ""
    var name: String = ""
    var referralCode: String = ""
    var sessionToken: String = ""
    /**
     * Starts as "N" until a value is assigned.
     */
    var gender: String = "N"
    var firstName: String = ""
    var lastName: String = ""
    var dateOfBirth: String = ""
    var nationality: String = ""
    var optIn: String = "N"
    /** Whether the code being verified is a password-reset code rather than a registration code. */
    var isReset = false

    /**
     * Disposes all four use cases. appExceptionFactory is not released here.
     */
    override fun onCleared() {
        sessionCleaner.dispose()
        tokenStore.dispose()
        userStore.dispose()
        accountStore.dispose()
    }
}
