/*
 * Both the access token and the MSISDN accept null, and neither has a default value.
 */
package api.request2

import w8.a_2
import w8.c_2

class MsisdnUpdateRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String?,

    @a_2
    @c_2("MSISDN")
    private val msisdn: String?
)
