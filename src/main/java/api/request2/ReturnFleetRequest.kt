/*
 * Holds a required token and a nullable MSISDN, and the return-fleet value is "YES" unless the
 * caller passes another string.
 */
package api.request2

import w8.a_2
import w8.c_2

class ReturnFleetRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("MSISDN")
    private val msisdn: String?,

    @a_2
    @c_2("ReturnFleet")
    private val returnFleet: String = "YES"
)
