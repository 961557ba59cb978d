package api.request2

import w8.a_2
import w8.c_2

/**
 * Asks for the details of a scratch card type for a number, priced in a currency.
 */
class RechargeRequest(
    @a_2
    @c_2("MSISDN")
    private val number: String?,
    @a_2
    @c_2("Currency")
    private val currency: String?,
    @a_2
    @c_2("SCProfileID")
    private val providerId: String?
)
