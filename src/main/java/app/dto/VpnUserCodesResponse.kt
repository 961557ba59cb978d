package app.dto

import w8.a_2
import w8.c_2

/**
 * Has no equals override, so instances compare by identity.
 */
class VpnUserCodesResponse {
    @c_2("VPNUserCodes") @a_2 val vpnUserCodes: List<VpnUserCode>? = null

    class VpnUserCode
    {
        @c_2("VPNUserCode") @a_2 val vpnUserCode: String? = null
    }
}
