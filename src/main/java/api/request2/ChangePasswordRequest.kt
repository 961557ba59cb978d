package api.request2

import w8.a_2
import w8.c_2

/**
 * Sets a new password for the number, proven by the code sent to it (otp) or a session token.
 */
class ChangePasswordRequest(
    @a_2
    @c_2("MobileNumber")
    private val mobileNumber: String?,
    @a_2
    @c_2("OTP")
    private val otp: String?,
    @a_2
    @c_2("AccessToken")
    private val token: String?,
    @a_2
    @c_2("NewPassword")
    private val newPassword: String?
)
