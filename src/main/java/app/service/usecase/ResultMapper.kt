/*
 * When the user-codes response has no codes, yields d_2.g(emptyList()) with no further request.
 * Otherwise it calls getVpnMembers for the first code only, sending the session key and current
 * number with nulls as empty strings, and wraps that call with ListExtractor in u_2.
 */
package app.service.usecase

import Gb.u_2
import api.request2.VpnBlockRequest
import app.dto.VpnMembersResponse
import app.dto.VpnUserCodesResponse
import tb.d_2

internal class ResultMapper(val useCase: FetchDetailsUseCase) : (VpnUserCodesResponse) -> d_2<List<VpnMembersResponse.VpnMember>> {
	override fun invoke(vpn: VpnUserCodesResponse): d_2<List<VpnMembersResponse.VpnMember>> =
		if (vpn.vpnUserCodes.isNullOrEmpty()) d_2.g(emptyList())
		else
			// Maps the members response to its member list
			u_2(
				with (useCase) {
					api.getVpnMembers(
						VpnBlockRequest(
							session.getSessionKey(),
							session.getCurrentNumber().orEmpty(),
							vpn.vpnUserCodes.first().vpnUserCode.orEmpty()
						)
					)
				},
				ListExtractor
			)
}
