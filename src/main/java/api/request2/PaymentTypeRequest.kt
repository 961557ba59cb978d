/*
 * Pairs a required access token with a nullable payment type string.
 */
package api.request2

import w8.a_2
import w8.c_2

class PaymentTypeRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("PaymentType")
    private val paymentType: String?
)
