package api.request2

import w8.a_2
import w8.c_2

/**
 * Asks for the scratch card types that can recharge a prepaid number.
 */
class BillRequest(
    @a_2
    @c_2("MSISDN")
    private val number: String?
)
