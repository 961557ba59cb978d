package api.request2

import w8.a_2
import w8.c_2

/**
 * Sign-in with the number, password and one-time code; the session key goes along when there is one.
 */
class ClickListener2(
    @a_2
    @c_2("AccessToken")
    private val sessionKey: String?,
    @a_2
    @c_2("MobileNumber")
    private val mobileNumber: String?,
    @a_2
    @c_2("Password")
    private val pass: String?,
    @a_2
    @c_2("OTP")
    private val otp: String?
)
