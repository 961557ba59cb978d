package api.request2

import w8.a_2
import w8.c_2

/** Confirms an eSIM request with the code sent by SMS and the token of the request it confirms. */
class EsimSubmitRequest(
    @a_2 @c_2("AccessToken") private val sessionKey: String?,
    @a_2 @c_2("VerificationToken") private val verificationToken: String?,
    @a_2 @c_2("OTP") private val otp: String?
)
