package api.request2

import w8.a_2
import w8.c_2

/**
 * Registers a real-time online payment under the transaction reference.
 */
class RegisterPaymentRequest(
    @a_2
    @c_2("AccessToken")
    private val sessionKey: String?,
    @a_2
    @c_2("TransactionID")
    private val transactionId: String?
)
