/*
 * Reduces a send-SMS response to its message, with null becoming an empty string.
 */
package app.sms.usecase

import app.dto.SendSmsResponse

object NullToEmptyStringMapper : Function1<SendSmsResponse, String> {
    override fun invoke(response: SendSmsResponse): String = response.message ?: ""
}
