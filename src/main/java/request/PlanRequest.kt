package request

import w8.a_2
import w8.c_2

/**
 * Asks for the line's PUK code.
 */
class PlanRequest(
    @a_2
    @c_2("AccessToken")
    private val sessionKey: String?
)
