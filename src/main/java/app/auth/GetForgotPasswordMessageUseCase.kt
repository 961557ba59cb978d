/*
 * Requests the forgot-password message for a locale. When the ResetPasswordDto reply arrives, it
 * picks a localized string by the reply's status code and does not use any text from the server.
 * The chosen key goes through LocalizationsFetcher.localize with an empty string as the second
 * argument.
 */
package app.auth

import api.request2.ForgotPasswordMessageRequest
import app.dispatch.TaggedListener
import app.dto.ResetPasswordDto
import app.network.ServiceApi
import localization.LocalizationsFetcher
import domain.UseCase

class GetForgotPasswordMessageUseCase(
    private val api: ServiceApi,
    private val localizationsFetcher: LocalizationsFetcher
) : UseCase<Any?, GetForgotPasswordMessageUseCase.Params>(0) {
    class Params(val locale: String?)

    override fun buildObservable(params: Params): tb.d_2<*> {
        val locale = params.locale
        return api.getForgotPasswordMessage(
            ForgotPasswordMessageRequest(
                language = locale
            )
        )
            .f(TaggedListener(17, { response: ResetPasswordDto ->
                when(response.status) {
                    // Status 2056 gives the _1 key and 2057 gives the _2 key. Status 2026 and
                    // every other value share the plain key, so status 500, for example, also
                    // yields forgot_password_confirm.
                    2026->{
                        localizationsFetcher.localize("forgot_password_confirm","")
                    }
                    2056->{
                        localizationsFetcher.localize("forgot_password_confirm_1","")
                    }
                    2057->{
                        localizationsFetcher.localize("forgot_password_confirm_2","")

                    }
                    else->{
                        localizationsFetcher.localize("forgot_password_confirm","")
                    }
                }
            }), Int.MAX_VALUE)
    }
}
