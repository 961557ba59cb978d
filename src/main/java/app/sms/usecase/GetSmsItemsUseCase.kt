/*
 * Fetches the user's SMS items by sending the stored session key in a ProfileRequest. The response
 * passes through SmsItemsMapper, so a missing list comes back empty.
 */
package app.sms.usecase

import api.request2.ProfileRequest
import app.network.ServiceApi
import com.selnenia.alfa.data.api.dto.SmsItemDTO
import usecase.UseCase
import repository.SettingsStore
import tb.d_2
import Gb.u_2

class GetSmsItemsUseCase(
        private val api: ServiceApi,
        private val session: SettingsStore
) : UseCase<Unit, List<SmsItemDTO>>(0) {
    override fun execute(params: Unit): d_2<List<SmsItemDTO>> =
            u_2(api.getSms(ProfileRequest(session.getSessionKey())), SmsItemsMapper)
}
