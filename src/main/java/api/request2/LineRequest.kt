/*
 * Both the access token and the MSISDN are nullable here, so either may be passed as null.
 */
package api.request2

import w8.a_2
import w8.c_2

class LineRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String?,

    @a_2
    @c_2("MSISDN")
    private val msisdn: String?
)
