/*
 * Holds a single required access token, which cannot be null.
 */
package api.request2

import w8.a_2
import w8.c_2

class TokenValidateRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String
)
