/*
 * Has the same four tags and types as ServiceActivationRequest. Only the token is non-null.
 */
package api.request

import w8.a_2
import w8.c_2

class ServiceLineRequest(
    @a_2 @c_2("AccessToken") private val accessToken: String,
    @a_2 @c_2("PrimaryMSISDN") private val primaryMsisdn: String?,
    @a_2 @c_2("SecondaryMSISDN") private val secondaryMsisdn: String?,
    @a_2 @c_2("Service") private val service: String?)
