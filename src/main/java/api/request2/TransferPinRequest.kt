package api.request2

import w8.a_2
import w8.c_2

/**
 * Asks for the PIN that confirms a credit transfer.
 */
class TransferPinRequest(
    @a_2
    @c_2("AccessToken")
    private val sessionKey: String?
)
