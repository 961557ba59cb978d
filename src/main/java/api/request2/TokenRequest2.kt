package api.request2

import w8.a_2
import w8.c_2

/**
 * Signs out the token stored for a number.
 */
class TokenRequest2(
    @a_2
    @c_2("AccessToken")
    private val token: String?
)
