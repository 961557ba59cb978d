/*
 * Pulls the SMS list out of a response and gives an empty list when smsList is null.
 */
package app.sms.usecase

import app.dto.SmsListResponseDto
import com.selnenia.alfa.data.api.dto.SmsItemDTO

object SmsItemsMapper : Function1<SmsListResponseDto, List<SmsItemDTO>> {
    override fun invoke(response: SmsListResponseDto): List<SmsItemDTO> =
            response.smsList ?: emptyList()
}
