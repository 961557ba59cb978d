/*
 * Carries nothing but a non-null access token labelled "AccessToken".
 */
package api.request2

import w8.a_2
import w8.c_2

class TokenOnlyRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String
)
