package request

import w8.a_2
import w8.c_2

/**
 * Asks for what is on record for the user's email.
 */
class SessionEmailRequest(
    @a_2
    @c_2("AccessToken")
    private val sessionKey: String?,
    @a_2
    @c_2("Email")
    private val email: String?
)
