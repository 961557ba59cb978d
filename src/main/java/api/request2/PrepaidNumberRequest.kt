package api.request2

import w8.a_2
import w8.c_2

/**
 * Asks for the cards a postpaid line can buy for a prepaid number.
 */
class PrepaidNumberRequest(
    @a_2
    @c_2("AccessToken")
    private val sessionKey: String?,
    @a_2
    @c_2("PrepaidNumber")
    private val prepaidNumber: String?
)
