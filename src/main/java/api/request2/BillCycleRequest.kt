/*
 * Pairs a required, non-null access token with three nullable strings: MSISDN, bill cycle and
 * reference.
 */
package api.request2

import w8.a_2
import w8.c_2

class BillCycleRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("MSISDN")
    private val msisdn: String?,

    @a_2
    @c_2("BillCycle")
    private val billCycle: String?,

    @a_2
    @c_2("Reference")
    private val reference: String?
)
