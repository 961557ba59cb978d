/*
 * Returns a response's vpnMembers, or an empty list when that field is null.
 */
package app.service.usecase

import app.dto.VpnMembersResponse

object ListExtractor : (VpnMembersResponse) -> List<VpnMembersResponse.VpnMember> {
	override fun invoke(arg: VpnMembersResponse): List<VpnMembersResponse.VpnMember> =
		arg.vpnMembers ?: emptyList()
}
