/*
 * The suspension reason and the alternative MSISDN default to null, but the MSISDN between them
 * has no default, so callers that omit the reason must name the MSISDN argument.
 */
package api.request2

import w8.a_2
import w8.c_2

class SuspendLineRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("SuspensionReason")
    private val suspensionReason: String? = null,

    @a_2
    @c_2("MSISDN")
    private val msisdn: String?,

    @a_2
    @c_2("alternativeMSISDN")
    private val alternativeMsisdn: String? = null
)
