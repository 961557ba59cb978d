package api.request2

import w8.a_2
import w8.c_2

/**
 * Moves credit from a postpaid line to a prepaid number, confirmed by the PIN (note).
 */
class TransferRequest(
    @a_2
    @c_2("AccessToken")
    private val sessionKey: String?,
    @a_2
    @c_2("PinCode")
    private val sourceId: String?,
    @a_2
    @c_2("CardValue")
    private val targetId: String?,
    @a_2
    @c_2("PrepaidNumber")
    private val note: String?
)
