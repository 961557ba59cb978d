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
import com.selnenia.alfa.features.authentication.AccessResponse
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
    val registerStatusLive = MutableLiveData<Any?>()
    val loginResult = SingleLiveEvent<Resource<Unit>>()
    val otpResult = SingleLiveEvent<Resource<String>>()
    val registerResult = SingleLiveEvent<Resource<AccessResponse>>()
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

    /** Set by the activation screen: the number is added to the accounts on this device. */
    var isFromAddAccount: Boolean? = null
    /** The token the requests of the added account go with, and its account id. */
    var bearer: String = ""
    var hpiNumber: String = ""
    val registerResponse = MutableLiveData<AccessResponse>()

    /**
     * Sends the values of the registration steps to the server (which texts the activation code);
     * the answer goes to otpResult, which the profile step observes. The profile step's one name
     * field gives the first name and, after its first space, the last name.
     */
    fun register() {
        val params = RegisterUseCase.Params(mobileNumber, password, confirmPassword, firstName.ifEmpty { name.substringBefore(' ') },
            lastName.ifEmpty { name.substringAfter(' ', "") }, gender, dateOfBirth, email)
        RegistrationResultCallback(this, tokenStore, params, otpResult, appExceptionFactory).execute()
    }

    /** The added account goes on with the token it got. */
    fun updateTokenAfterLogin(response: AccessResponse, mobileNumber: String) {
        bearer = response.accessToken.orEmpty()
        hpiNumber = response.hpiId.orEmpty()
        userStore.session.putPair(mobileNumber, bearer)
    }

    /** Marks the flow as no longer busy once an account is in. */
    fun startAutomation() {
        busy = false
    }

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
