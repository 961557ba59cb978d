/*
 * Wraps a single non-null access token and declares no other fields.
 */
package api.request2

import w8.a_2
import w8.c_2

class ProfileRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String
)
