/*
 * Builds the VPN member list: buildObservable passes DetailsMapper, bound to this use case, to f
 * on repo's token source, and both mappers read api and session from here.
 */
package app.service.usecase

import usecase.UseCase
import app.dto.VpnMembersResponse
import app.network.ServiceApi
import repository.ServiceProvider
import repository.SettingsStore
import tb.d_2

class FetchDetailsUseCase(
	val repo: ServiceProvider,
	val session: SettingsStore,
	val api: ServiceApi
) : UseCase<Unit, List<VpnMembersResponse.VpnMember>>(0) {

	override fun buildObservable(params: Unit): d_2<List<VpnMembersResponse.VpnMember>> =
		repo.getTokenSource()
			.f(DetailsMapper(this), Int.MAX_VALUE)
}
