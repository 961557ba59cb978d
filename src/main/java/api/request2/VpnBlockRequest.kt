/*
 * Holds a required token, a nullable MSISDN and VPN user code, and a block number that is 1 when
 * left out.
 */
package api.request2

import w8.a_2
import w8.c_2

class VpnBlockRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("MSISDN")
    private val msisdn: String?,

    @a_2
    @c_2("VPNUserCode")
    private val vpnUserCode: String?,

    @a_2
    @c_2("BlockNumber")
    private val blockNumber: Int = 1
)
