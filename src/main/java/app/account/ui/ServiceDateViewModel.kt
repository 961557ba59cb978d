/*
 * Holds the use cases for reading and updating the user profile and for the forgot-password
 * message, and declares LiveData events for navigation, success and messages. It disposes all
 * three use cases when cleared, after the base AppViewModel cleanup. The companion keeps three
 * date formats shared by every caller.
 */
package app.account.ui

import androidx.lifecycle.MutableLiveData
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.support3.RepositoryUseCase
import app.session.UserProfileUseCase
import app.session.ProfileUpdateUseCase
import app.auth.GetForgotPasswordMessageUseCase
import app.exception.AppExceptionFactory
import app.model.UserInfo
import app.state.Resource
import app.state.SingleLiveEvent
import repository.SettingsStore
import java.text.SimpleDateFormat
import java.util.Locale

class ServiceDateViewModel(
    val userProfileUseCase: UserProfileUseCase,
    repository: RepositoryUseCase,
    val profileUpdateUseCase: ProfileUpdateUseCase,
    val forgotPasswordUseCase: GetForgotPasswordMessageUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: SettingsStore
) : AppViewModel(repository, appExceptionFactory, appNavigator, session) {

    val navigationEvent = MutableLiveData<Resource<UserInfo>>()
    val successEvent = SingleLiveEvent<Resource<UserInfo>>()
    val messageEvent = SingleLiveEvent<Resource<String>>()

    override fun onCleared() {
        super.onCleared()
        userProfileUseCase.dispose()
        profileUpdateUseCase.dispose()
        forgotPasswordUseCase.dispose()
    }

    companion object {
        /**
         * Each format is created once on first use. Locale.ENGLISH keeps ASCII digits whatever the
         * device language. The dashed form puts the month first, so day 5 of month 03 prints as
         * 03-05 followed by the year.
         */
        val dateFormatDashed by lazy { SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH) }
        val dateFormatDayFirst by lazy { SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH) }
        val dateFormatMonthFirst by lazy { SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH) }
    }

}
