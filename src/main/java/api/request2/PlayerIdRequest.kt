/*
 * Pairs a required access token with a nullable player identifier string.
 */
package api.request2

import w8.a_2
import w8.c_2

class PlayerIdRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("PlayerId")
    private val playerId: String?
)
