package api.request2

import w8.a_2
import w8.c_2

/**
 * The session key and the token (or language) to check with it.
 */
class TokenRequest(
    @a_2
    @c_2("AccessToken")
    private val sessionKey: String?,
    @a_2
    @c_2("Token")
    private val token: String?
)
