/*
 * Turns an acknowledgement response into its success message, using an empty string when the
 * message is null.
 */
package app.bundle

import app.dto.SuccessMessageAckResponse

object ServiceNameMapper : Function1<SuccessMessageAckResponse, String> {
    override fun invoke(it: SuccessMessageAckResponse): String {
        return it.successMessage.orEmpty()
    }
}
