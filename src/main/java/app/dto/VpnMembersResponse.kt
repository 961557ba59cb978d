package app.dto

import w8.a_2
import w8.c_2

/**
 * Has no equals override, so instances compare by identity.
 */
class VpnMembersResponse {
    @c_2("VPNMembers") @a_2
    val vpnMembers: List<VpnMember>? = null

    class VpnMember
    {
        @c_2("MSISDNNumber") @a_2
        val msisdnNumber: String? = null
    }
}
