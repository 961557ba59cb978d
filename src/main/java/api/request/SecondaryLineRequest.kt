/*
 * Carries a required access token plus four caller-supplied secondary-line values that may be
 * null, and adds two tagged values fixed inside the class.
 */
package api.request

import w8.a_2
import w8.c_2

class SecondaryLineRequest(
        @a_2 @c_2("AccessToken") private val accessToken: String,
        @a_2 @c_2("PrimaryMSISDN") private val primaryMsisdn: String?,
        @a_2 @c_2("SecondaryMSISDN") private val secondaryMsisdn: String?,
        @a_2 @c_2("SecondaryBundle") private val secondaryBundle: String?,
        @a_2 @c_2("SecondaryQuota") private val secondaryQuota: String?) {

    /**
     * Every instance reports Smartphone, and no constructor parameter can change it.
     */
    @a_2
    @c_2("SecondaryDevice")
    private val secondaryDevice = "Smartphone"

    @a_2
    @c_2("Service")
    private val service = "SHABUN"
}
