/*
 * Takes an integer result count ahead of a required token and a nullable MSISDN, so positional
 * calls must follow that order.
 */
package api.request2

import w8.a_2
import w8.c_2

class MsisdnResultCountRequest(
    @a_2
    @c_2("ResultCount")
    private val resultCount: Int,

    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("MSISDN")
    private val msisdn: String?
)
