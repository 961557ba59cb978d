package api.request2

import w8.a_2
import w8.c_2

/** The eSIM form: who asks for the eSIM and the number it is for; the answer carries the verification token. */
class EsimActivationRequest(
    @a_2 @c_2("AccessToken") private val sessionKey: String?,
    @a_2 @c_2("FirstName") private val firstName: String?,
    @a_2 @c_2("LastName") private val lastName: String?,
    @a_2 @c_2("Email") private val email: String?,
    @a_2 @c_2("MSISDN") private val msisdn: String?
)
