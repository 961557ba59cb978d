/*
 * Fetches the profile for the session key and merges it into the stored user, creating one when
 * none exists. It saves that user, resets verificationCode and records tracking, then emits the
 * mapped profile.
 */
package app.session

import api.request2.MsisdnRequest
import app.data.mapping.toAuthSession
import app.data.mapping.toMaskedAccount
import app.model.UserInfo
import app.network.ServiceApi
import repository.SettingsStore
import app.tracking.IntentFactory
import domain.UseCase
import com.selnenia.alfa.data.analytics.AnalyticsHandler
import io.reactivex.Observable

class UserProfileUseCase(
    private val api: ServiceApi,
    private val session: SettingsStore,
    private val analyticsHandler: AnalyticsHandler
) : UseCase<UserInfo, Unit>() {

    override fun run(params: Unit): Observable<UserInfo> {
        // run and SyncUseCase both go through fetchProfile, so both update the session the same
        // way.
        return fetchProfile(params)
    }

    fun fetchProfile(params: Unit): Observable<UserInfo> {
        val request = MsisdnRequest(session.getSessionKey(), null)

        return api.getProfile(request).map {
            val profile = it.profile.toMaskedAccount()
            // With no stored user, a new one is built from the profile and the current session key
            // before the fields are copied.
            val user = session.getUser2() ?: profile.toAuthSession(session.getSessionKey())

            user.phoneNumber = profile.msisdn
            user.msisdn = profile.msisdn
            user.firstName = profile.firstName
            user.lastName = profile.lastName
            user.email = profile.email
            user.familyName = profile.familyName
            user.language = profile.refreshToken
            user.refreshToken = profile.otp
            user.status = profile.status
            user.preferredLanguage = profile.preferredLanguage

            session.setUser(user)
            // Tracking runs only after the session already holds the new user and the reset code.
            session.verificationCode = ""

            IntentFactory.track(session, analyticsHandler)

            profile
        }
    }
}
