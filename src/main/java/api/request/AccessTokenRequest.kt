/*
 * Carries one required access token, tagged with the name AccessToken.
 */
package api.request

import w8.a_2
import w8.c_2

class AccessTokenRequest(
        @a_2 @c_2("AccessToken") private val accessToken: String)
