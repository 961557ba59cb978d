/*
 * Pairs a required access token with a nullable email string labelled in lowercase as "email".
 */
package api.request2

import w8.a_2
import w8.c_2

class EmailUpdateRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("email")
    private val email: String?
)
