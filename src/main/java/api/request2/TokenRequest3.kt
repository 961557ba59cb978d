package api.request2

import w8.a_2
import w8.c_2

/**
 * Defines each API expected request along with its data members serialization names
 */

class TokenRequest3(
    @a_2
    @c_2("AccessToken")
    private val sessionToken: String?
)
