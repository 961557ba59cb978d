/*
 * Signs in with a mobile number and one-time code, attaching a device id read from k1_2, and turns
 * the LoginResponse into a new User. That User is written into SettingsStore before analytics
 * tracking runs. The User built in the first lambda is the input of the second, which pairs
 * accountRepo.getAlertSource() with a ShopActionHandler that holds that user.
 */
package app.auth

import api.request2.SendDeviceTokenRequest
import app.dispatch.ForwardingWrapper
import app.dispatch.ListenerAdapter
import app.dispatch.UiCallbackAdapter
import app.dto.LoginResponse
import app.model.User
import app.network.ServiceApi
import app.alfa.lambdas.ShopActionHandler
import com.selnenia.alfa.data.analytics.AnalyticsHandler
import com.onesignal.k1_2
import repository.ServiceProvider
import repository.SettingsStore
import domain.UseCase
import app.tracking.IntentFactory

class SendDeviceTokenUseCase(
    private val api: ServiceApi,
    private val session: SettingsStore,
    private val analyticsHandler: AnalyticsHandler,
    private val accountRepo: ServiceProvider,
) : UseCase<Any?, SendDeviceTokenUseCase.Params>(0) {
    class Params(
        val mobileNumber: String?,
        val otp: String?
    )

    override fun buildObservable(params: Params): tb.d_2<*> {
        /**
         * Because of the safe call, if q() returns null, the request carries a null device id
         * instead of throwing.
         */
        val deviceToken = k1_2.q()?.userId
        return Gb.u_2(
            api.signin(SendDeviceTokenRequest(params.mobileNumber, params.otp, deviceToken)),
            UiCallbackAdapter(
                17,
                { loginResponse: LoginResponse ->
                    val accessToken = loginResponse.accessToken.orEmpty()
                    // Missing profile fields become empty strings. The mobile number is passed for
                    // two consecutive arguments, and the final three arguments are empty strings.
                    val user = User(
                        accessToken,
                        loginResponse.profile?.firstName ?: "",
                        loginResponse.profile?.lastName ?: "",
                        loginResponse.profile?.email ?: "",
                        loginResponse.profile?.mobileNumber.orEmpty(),
                        loginResponse.profile?.mobileNumber.orEmpty(),
                        "",
                        "",
                        ""
                    )
                    // The same access token is stored as the refresh token and paired with the
                    // user's phone number through putPair. setName stores an empty name.
                    session.setRefreshToken(accessToken)
                    session.setUser(user)
                    session.setName("")
                    session.putPair(user.phoneNumber, user.accessToken)
                    // Tracking runs after all the session writes, and the lambda yields the User
                    // so that the next step can use it.
                    IntentFactory.track(session, analyticsHandler)
                    user
                }
            )
        )
            .f(
                ListenerAdapter(
                    10,
                    { user: User ->
                        Gb.u_2(accountRepo.getAlertSource(), ForwardingWrapper(9, ShopActionHandler(6, user)))
                    }),
                Int.MAX_VALUE
            )
    }
}
