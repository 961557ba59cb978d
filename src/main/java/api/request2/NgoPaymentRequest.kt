/*
 * Carries a required token and a non-null amount string, with the NGO name as the only nullable
 * field.
 */
package api.request2

import w8.a_2
import w8.c_2

class NgoPaymentRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("NgoAmount")
    private val ngoAmount: String,

    @a_2
    @c_2("NgoName")
    private val ngoName: String?
)
