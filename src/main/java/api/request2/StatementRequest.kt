package api.request2

import w8.a_2
import w8.c_2

/**
 * Asks for the PIN of a postpaid-to-prepaid recharge.
 */
class StatementRequest(
    @a_2
    @c_2("AccessToken")
    private val sessionKey: String?
)
