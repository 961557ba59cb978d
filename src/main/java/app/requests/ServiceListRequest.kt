package app.requests

import w8.a_2
import w8.c_2

/**
 * Asks for the credit-transfer amounts of a line type (Prepaid, Postpaid or invalid).
 */
class ServiceListRequest(
    @a_2
    @c_2("AccessToken")
    private val sessionKey: String?,
    @a_2
    @c_2("LineType")
    private val type: String?
)
