package api.request2

import w8.a_2
import w8.c_2

/**
 * Asks for the forgot-password message; the one value the caller passes is the mobile number.
 */
class ForgotPasswordMessageRequest(
    @a_2
    @c_2("MobileNumber")
    private val language: String?
)
