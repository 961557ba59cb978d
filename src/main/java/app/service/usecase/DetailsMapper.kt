/*
 * For a contact, calls getVpnsForAccount with the session key, current number and primary account
 * number, each null number sent as an empty string, then hands ResultMapper and Int.MAX_VALUE to f
 * on that result.
 */
package app.service.usecase

import api.request2.AccountBlockRequest
import app.dto.ContactFetchDetails
import app.dto.VpnMembersResponse
import tb.d_2

internal class DetailsMapper(val useCase: FetchDetailsUseCase) : (ContactFetchDetails) -> d_2<List<VpnMembersResponse.VpnMember>> {
	override fun invoke(contact: ContactFetchDetails): d_2<List<VpnMembersResponse.VpnMember>> =
		with (useCase) {
			api.getVpnsForAccount(
				AccountBlockRequest(
					session.getSessionKey(),
					session.getCurrentNumber().orEmpty(),
					contact.primaryAccountNumber.orEmpty()
				)
			)
		}.f(ResultMapper(useCase), Int.MAX_VALUE)
}
