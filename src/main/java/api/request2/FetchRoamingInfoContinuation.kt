package api.request2

import w8.a_2
import w8.c_2

/**
 * Activates a registered profile: number, password and the one-time code sent to the number.
 */
class FetchRoamingInfoContinuation(
    @a_2
    @c_2("MobileNumber")
    private val mobileNumber: String,

    @a_2
    @c_2("Password")
    private val pass: String,

    @a_2
    @c_2("OTP")
    private val otp: String?
)
