/*
 * Pairs an access token with a code, and neither may be null.
 */
package api.request

import w8.a_2
import w8.c_2

class VerificationCodeRequest(
    @a_2 @c_2("AccessToken") private val accessToken: String,
    @a_2 @c_2("Code") private val code: String)
