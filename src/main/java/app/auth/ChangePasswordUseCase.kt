/*
 * Sends a password change request built from the mobile number, one-time code, token and new
 * password, and pairs the call with a lambda that reduces the ResetPasswordDto reply to its
 * message text.
 */
package app.auth

import api.request2.ChangePasswordRequest
import app.dispatch.ForwardingWrapper
import app.dto.ResetPasswordDto
import app.network.ServiceApi
import domain.UseCase

class ChangePasswordUseCase(
    private val api: ServiceApi
) : UseCase<Any?, ChangePasswordUseCase.Params>(0) {
    class Params(
        val mobileNumber: String?,
        val newPassword: String?,
        val otp: String?,
        val token: String?

    )

    override fun buildObservable(params: Params): tb.d_2<*> {
        /**
         * ChangePasswordRequest takes its arguments as mobile number, otp, token, then new
         * password, which is not the order of Params. A null message in the reply becomes an empty
         * string.
         */
        val token = params.token
        val newPassword = params.newPassword
        val mobileNumber = params.mobileNumber
        val otp = params.otp
        return Gb.u_2(
            api.changePassword(ChangePasswordRequest(mobileNumber, otp, token, newPassword)),
            ForwardingWrapper(8, { response: ResetPasswordDto ->
                response.message ?: ""
            })
        )
    }
}
