/*
 * Sends an SMS through the service API using the stored session key. The country code is sent
 * without its plus sign, and the response is reduced to its message text through
 * NullToEmptyStringMapper, which turns a null message into an empty string.
 */
package app.sms.usecase

import api.request2.SmsRequest
import app.network.ServiceApi
import app.validation.PhoneNumbers
import usecase.UseCase
import repository.SettingsStore
import tb.d_2
import Gb.u_2

class SendSmsUseCase(
        private val api: ServiceApi,
        private val session: SettingsStore
) : UseCase<SendSmsUseCase.SendSmsParams, String>(0) {

    override fun execute(params: SendSmsParams): d_2<String> {
        val number =
                PhoneNumbers.formatNumber(params.countryCode, params.phoneNumber.orEmpty())
        // TODO: move formatting inside phone number formatter
        // Lebanese numbers are sent in local form, without the "+961" prefix
        val request = SmsRequest(
                session.getSessionKey(),
                if (number != null && params.countryCode.removePrefix("+") == "961") {
                    // Example: a formatted "+9613123456" becomes "3123456", which has seven digits
                    // and starts with 3, so "03123456" is sent, while an eight-digit remainder is
                    // kept as is. For other countries, or when formatting returns null, the raw
                    // phoneNumber is sent without formatting.
                    number.removePrefix("+961")
                            .let { if (it.length != 8 && it.startsWith("3", false)) "0$it" else it }
                } else params.phoneNumber,
                params.countryCode.removePrefix("+"),
                params.message
        )
        return u_2(api.sendSms(request), NullToEmptyStringMapper)
    }

    class SendSmsParams(
            val phoneNumber: String?,
            val countryCode: String,
            val message: String?
    )
}
