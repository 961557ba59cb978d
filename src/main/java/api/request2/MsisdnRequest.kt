/*
 * Wraps a non-null access token together with an MSISDN that may be null.
 */
package api.request2

import w8.a_2
import w8.c_2

class MsisdnRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("MSISDN")
    private val msisdn: String?
)
