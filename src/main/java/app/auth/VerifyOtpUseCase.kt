/*
 * Signs in with the stored session key, mobile number, password and optional one-time code, then
 * updates the stored user from the returned profile. The reply is first reduced to a pair of
 * access token and Account. The next lambda merges that pair into the user already held in
 * SettingsStore. After that, the alert source is requested and a data-roaming refresh is started.
 * Unlike SendDeviceTokenUseCase, it edits the existing user and does not build a new one.
 */
package app.auth

import api.request2.ClickListener2
import app.alfa.bindings.DataRoamingRepository
import app.dispatch.TaggedListener as ClickListener
import app.dispatch.ForwardingListener
import app.dispatch.TaggedDispatcher
import app.dispatch.TaggedListener
import app.dto.ProfileResponseDto
import app.model.UserInfo as Account
import app.network.ServiceApi
import com.selnenia.alfa.data.analytics.AnalyticsHandler
import app.data.mapping.toMaskedAccount
import repository.ServiceProvider
import repository.SettingsStore
import domain.UseCase
import app.tracking.IntentFactory

class VerifyOtpUseCase(
    private val api: ServiceApi,
    private val session: SettingsStore,
    private val analyticsHandler: AnalyticsHandler,
    private val accountRepo: ServiceProvider,
    private val dataRoamingRepo: DataRoamingRepository
) : UseCase<Any?, VerifyOtpUseCase.Params>(0) {
    class Params(
        val mobileNumber: String,
        val pass: String,
        val otp: String?
    )

    override fun buildObservable(params: Params): tb.d_2<*> {
        /**
         * The session key is read once, when the call is built, not when the request runs.
         */
        val sessionKey = session.getSessionKey()
        val otp = params.otp
        val mobileNumber = params.mobileNumber
        val pass = params.pass
        /**
         * A null accessToken becomes an empty string. The profile is converted by toMaskedAccount,
         * so the fields copied below come from that converted Account.
         */
        val tokenAndAccount = Gb.u_2(
            api.signinWithPin(
                ClickListener2(
                    sessionKey,
                    mobileNumber,
                    pass,
                    otp
                )
            ),
            ForwardingListener(
                14,
                { response: ProfileResponseDto ->
                    Pair(response.accessToken ?: "", response.profile.toMaskedAccount())
                })
        )
        return Gb.f_2(
            Gb.u_2(
                tokenAndAccount,
                TaggedDispatcher(
                    14,
                    { info: Pair<String, Account> ->
                        val accessToken = info.first
                        val user = info.second
                        // If getUser2() returns null, no fields are set and setUser receives null.
                        // In that case putPair is keyed with an empty phone number, while the
                        // token is still saved as the refresh token.
                        var userData = session.getUser2()
                        userData?.let {
                            it.accessToken = accessToken
                            // The account number fills both phoneNumber and msisdn.
                            it.phoneNumber = user.number
                            it.msisdn = user.number
                            it.firstName = user.firstName
                            it.lastName = user.lastName
                            it.email = user.email
                        }
                        session.setUser(
                            userData
                        )
                        session.setName("")
                        session.putPair(userData?.phoneNumber ?: "", accessToken)
                        session.setRefreshToken(accessToken)
                        IntentFactory.track(session, analyticsHandler)
                        // Returning Unit means nothing from this step reaches the alert-source
                        // lambda, which ignores its argument anyway.
                        Unit
                    }
                )
            )
                .f(TaggedListener(16, { _: Any? -> accountRepo.getAlertSource() }), Int.MAX_VALUE),
            ClickListener(16, { _: Any? ->
                dataRoamingRepo.updateDataRoamingWithoutWaiting()
                // The roaming refresh result is discarded, and only Unit is returned.
                Unit
            }),
            Ab.a_2.d
        )
    }
}
