/*
 * Holds a required access token and a nullable MSISDN string for a query.
 */
package api.request2

import w8.a_2
import w8.c_2

class MsisdnQueryRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("MSISDN")
    private val msisdn: String?
)
