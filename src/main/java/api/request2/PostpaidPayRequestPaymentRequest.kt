package api.request2

import w8.a_2
import w8.c_2

/**
 * Starts a postpaid payment of amount for a product (deposit or down payment).
 */
class PostpaidPayRequestPaymentRequest(
    @a_2
    @c_2("AccessToken")
    private val sessionKey: String?,
    @a_2
    @c_2("ProductID")
    private val productId: String?,
    @a_2
    @c_2("Amount")
    private val amount: String?,
    @a_2
    @c_2("MobileNumber")
    private val phoneNumber: String?
)
