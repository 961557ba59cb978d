/*
 * Takes an integer flag first, then a required token and a nullable MSISDN, so positional callers
 * must keep this order.
 */
package api.request2

import w8.a_2
import w8.c_2

class FlagRequest(
    @a_2
    @c_2("Flag")
    private val flag: Int,

    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("MSISDN")
    private val msisdn: String?
)
