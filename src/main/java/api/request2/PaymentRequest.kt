/*
 * Sends a required access token with a payment type code, an amount and a currency, all three
 * nullable strings, so the amount gets no numeric type check.
 */
package api.request2

import w8.a_2
import w8.c_2

class PaymentRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("PaymentTypeCode")
    private val paymentTypeCode: String?,

    @a_2
    @c_2("PaymentAmount")
    private val paymentAmount: String?,

    @a_2
    @c_2("Currency")
    private val currency: String?
)
