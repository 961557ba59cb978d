/*
 * Builds the login flow for a mobile number, password and optional one-time code, and returns the
 * chained result. The flow starts at activateProfile and then moves through profile loading,
 * account loading and a data-roaming refresh, each chained onto the one before.
 */
package app.auth

import api.request2.FetchRoamingInfoContinuation
import app.alfa.bindings.DataRoamingRepository
import app.dispatch.TaggedListener as ClickListener
import app.dispatch.DispatchAdapter
import app.dispatch.TaggedDispatcher
import app.dispatch.TaggedListener
import app.dispatch.UiCallbackAdapter
import app.dto.TokenResponseDto
import app.listeners.FragmentUpdateLambda
import app.network.ServiceApi
import app.session.UserProfileUseCase
import com.selnenia.alfa.data.analytics.AnalyticsHandler
import repository.ServiceProvider
import repository.SettingsStore
import domain.UseCase

class LoginUseCase(
    private val api: ServiceApi,
    private val userRepo: UserProfileUseCase,
    val session: SettingsStore,
    val analyticsHandler: AnalyticsHandler,
    private val accountRepo: ServiceProvider,
    private val dataRoamingRepo: DataRoamingRepository
) : UseCase<Any?, LoginUseCase.Params>(0) {
    /**
     * mobileNumber and pass are required, while otp may be null and is passed to
     * FetchRoamingInfoContinuation unchanged.
     */
    class Params(
        val mobileNumber: String,
        val pass: String,
        val otp: String?
    )

    override fun buildObservable(params: Params): tb.d_2<*> {
        /**
         * In the token step, a null accessToken is saved as an empty refresh token, not skipped.
         */
        val otp = params.otp
        val mobileNumber = params.mobileNumber
        val pass = params.pass
        // Store the token, reload the profile and the account data, then refresh data roaming
        val withToken = Gb.u_2(
            api.activateProfile(FetchRoamingInfoContinuation(mobileNumber, pass, otp)),
            TaggedDispatcher(13, { response: TokenResponseDto ->
                session.setRefreshToken(response.accessToken ?: "")
            })
        )
        /**
         * The later lambdas ignore their argument, so nothing from the token reply is passed to
         * the profile or account calls. FragmentUpdateLambda receives this use case along with the
         * tag 10.
         */
        return Gb.f_2(
            withToken
                .f(TaggedListener(15, { _: Any? ->
                    Gb.u_2(
                        userRepo.fetchProfile(Unit),
                        UiCallbackAdapter(
                            16,
                            FragmentUpdateLambda(10, this)
                        )
                    )
                }), Int.MAX_VALUE)
                .f(ClickListener(15, { _: Any? -> accountRepo.getAlertSource() }), Int.MAX_VALUE),
            DispatchAdapter(14, { _: Any? ->
                dataRoamingRepo.updateDataRoamingWithoutWaiting()
                // The roaming refresh is called only for its effect, and the lambda returns Unit,
                // so no roaming result is carried forward.
                Unit
            }),
            Ab.a_2.d
        )
    }
}
