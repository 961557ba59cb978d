package request

import w8.a_2
import w8.c_2

/**
 * Asks for a device's unblocking code.
 */
class UnblockingCodeRequest(
    @a_2
    @c_2("AccessToken")
    private val sessionKey: String?,
    @a_2
    @c_2("MSISDN")
    private val msisdn: String?,
    @a_2
    @c_2("IMEI")
    private val planId: String?
)
