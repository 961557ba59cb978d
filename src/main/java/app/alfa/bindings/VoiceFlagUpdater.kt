/*
 * Sets the session user's phone-verified flag when the VPN admin status is "YES" in any case,
 * saves the user and marks the owner refreshing.
 */
package app.alfa.bindings

import app.dto.VpnAdminStatusResponse

internal class VoiceFlagUpdater(val owner: ProfileRepository) : (VpnAdminStatusResponse) -> Unit {

    override fun invoke(response: VpnAdminStatusResponse) {
        val session = owner.session
        val user = session.getUser2()
        user?.isPhoneVerified = response.vpnAdminStatus.equals("YES", true)
        session.setUser(user)
        owner.refreshing = true
    }
}
