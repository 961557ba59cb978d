/*
 * Pairs a non-null access token with a nullable MSISDN under the "AccessToken" and "MSISDN"
 * labels.
 */
package api.request2

import w8.a_2
import w8.c_2

class MsisdnLookupRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("MSISDN")
    private val msisdn: String?
)
