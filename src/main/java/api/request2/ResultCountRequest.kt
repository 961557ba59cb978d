/*
 * The integer result count comes first, followed by a required token and a nullable MSISDN.
 */
package api.request2

import w8.a_2
import w8.c_2

class ResultCountRequest(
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
