/*
 * Holds the eSIM request flow's state. Form fields are kept encrypted, and results go to the
 * screens through live values. getProfile chains a profile load into a fetch of member numbers,
 * and requestESim confirms the request with the SMS code using the stored verificationToken.
 * onCleared disposes every use case this model holds.
 */
package app.esim

import androidx.lifecycle.MutableLiveData
import app.crypto.EncryptedStringProperty
import app.crypto2.StringCipher
import app.data.mapping.ValueHolder
import app.dto.VpnMembersResponse
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.launch.usecases.SectionImagesUseCase
import app.model.UserInfo
import app.session.UserProfileUseCase
import app.service.usecase.FetchDetailsUseCase
import app.state.Resource
import app.state.SingleLiveEvent
import app.support3.RepositoryUseCase
import com.selnenia.alfa.exception.AppException
import esim.ActivationRequestHandler
import esim.EsimSubmitHandler
import esim.ServiceRequestHandler
import app.model.AccountStatus
import app.exception.AppExceptionFactory
import repository.SettingsStore
import app.injection2.NavigatingErrorHandler
import esimrequest.RequestEsimUseCase
import app.injection2.UseCaseRunner

class EsimRequestViewModel(
    val sessionRepository: SectionImagesUseCase,
    private val profileRepository: UserProfileUseCase,
    private val countriesRepository: ServiceRequestHandler,
    val accountRepository: ActivationRequestHandler,
    private val settingsRepository: EsimSubmitHandler,
    private val dataStore: FetchDetailsUseCase,
    repositoryUseCase: RepositoryUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: SettingsStore,
    private val encryptor: StringCipher,
    val requestEsim: RequestEsimUseCase
) : AppViewModel(repositoryUseCase, appExceptionFactory, appNavigator, session) {

    /**
     * Public copies of two constructor arguments. The handlers built in getProfile and
     * requestESim, and ProfileInfoCallback, receive these.
     */
    val exceptionFactory = appExceptionFactory
    val navigator = appNavigator

    val phoneResult = MutableLiveData<Resource<ValueHolder<String>>>()
    /**
     * Profile paired with the list of line numbers. getProfile or ProfileInfoCallback sets it:
     * loading first, then success or an error that can retry.
     */
    val profileResult = SingleLiveEvent<Resource<Pair<UserInfo, List<String>>>>()
    /**
     * requestESim sets this to loading and then to success with the server's string. Failures go
     * to errorDialog instead.
     */
    val profileUpdateResult = SingleLiveEvent<Resource<String>>()

    /**
     * Each field is read and written through EncryptedStringProperty with the shared cipher.
     * VerificationTokenCallback sets verificationToken, and requestESim reads it.
     */
    var firstName by EncryptedStringProperty(encryptor)
    var lastName by EncryptedStringProperty(encryptor)
    var email by EncryptedStringProperty(encryptor)
    var phoneNumber by EncryptedStringProperty(encryptor)
    var verificationToken by EncryptedStringProperty(encryptor)
    var mobileNumber by EncryptedStringProperty(encryptor)
    var secondEmail by EncryptedStringProperty(encryptor)
    var countryCode by EncryptedStringProperty(encryptor)

    /** The submitted form's answer: the verification token for the next screen. */
    val requests = SingleLiveEvent<Resource<String>>()

    val sendCodeResult = SingleLiveEvent<Resource<String>>()
    val verifyCodeResult = SingleLiveEvent<Resource<String>>()

    /** Whether every field of the form passed its rules, as the form last told. */
    var isFormValid = false

    fun setFormData(isValid: Boolean) {
        isFormValid = isValid
    }

    /** Failures of the code confirmation; the verification screen shows them and closes the flow. */
    val errorDialog = SingleLiveEvent<String>()

    /** Confirms the eSIM request with the SMS code: success goes to profileUpdateResult, failure to errorDialog. */
    fun requestESim(otp: String) = object : UseCaseRunner<String, EsimSubmitHandler.Params>(
        settingsRepository, EsimSubmitHandler.Params(verificationToken.orEmpty(), otp)
    ) {
        // The params were fixed when requestESim was called: the token at that moment, or an empty
        // string if it was null, plus the code.
        override fun createObserver() = object : NavigatingErrorHandler<String>(exceptionFactory, navigator) {
            override fun onSuccess(data: String) {
                profileUpdateResult.value = Resource.success(data)
            }

            // Only the message text is posted, and a null message becomes an empty string.
            // profileUpdateResult keeps its loading value.
            override fun onFailure(e: AppException) {
                errorDialog.value = e.errorMessage.orEmpty()
            }
        }

        override fun postLoading() {
            profileUpdateResult.value = Resource.loading()
        }
    }

    /**
     * Disposes all seven use cases passed in. The cipher is not disposed.
     */
    override fun onCleared() {
        super.onCleared()
        sessionRepository.dispose()
        profileRepository.dispose()
        countriesRepository.dispose()
        accountRepository.dispose()
        settingsRepository.dispose()
        dataStore.dispose()
        requestEsim.dispose()
    }

    /**
     * Loads the profile and then the member numbers. Both outcomes of the profile call go on to
     * fetch members. Only a failed member fetch ends in an error.
     */
    fun getProfile() {
        profileResult.value = Resource.loading()
        profileRepository.execute(Unit, object : NavigatingErrorHandler<UserInfo>(exceptionFactory, navigator) {
            override fun onSuccess(data: UserInfo) {
                val userInfo: UserInfo = data
                dataStore.execute(Unit, ProfileInfoCallback(this@EsimRequestViewModel, userInfo, exceptionFactory, navigator))
            }

            override fun onFailure(e: AppException) {
                // Blank UserInfo with status NA. It is paired with the member numbers when the
                // profile call fails.
                val defaultInfo = UserInfo("", "", "", "", "", "", "", AccountStatus.NA)
                dataStore.execute(Unit, object : NavigatingErrorHandler<List<VpnMembersResponse.VpnMember>>(exceptionFactory, navigator) {
                    override fun onSuccess(data: List<VpnMembersResponse.VpnMember>) {
                        // A null msisdn becomes an empty string. Members 111 and 222 with current
                        // number 333 give [111, 222, 333], while current number 222 leaves [111,
                        // 222]. With no current number, an empty string is added unless already
                        // present.
                        val contacts = data.map { item -> item.msisdnNumber.orEmpty() }.toMutableList()
                        if (contacts.contains(session.getCurrentNumber().orEmpty()).not()) contacts.add(session.getCurrentNumber().orEmpty())
                        profileResult.value = Resource.success(Pair(defaultInfo, contacts))
                    }

                    override fun onFailure(e: AppException) {
                        // The retry action is getProfile itself, so a retry reruns the whole chain
                        // from the profile call.
                        profileResult.value = Resource.error(e.message, ::getProfile)
                    }
                })
            }
        })
    }
}
