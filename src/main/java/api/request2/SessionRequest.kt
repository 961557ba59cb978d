/*
 * Holds just a required access token under the "AccessToken" label.
 */
package api.request2

import w8.a_2
import w8.c_2

class SessionRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String
)
