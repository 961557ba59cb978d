/*
 * Turns a success response into its message, using an empty string when the message is null.
 */
package app.bundle

import app.dto.SuccessMessageResponse

object NullToEmptyMapper : Function1<SuccessMessageResponse, String> {
    override fun invoke(it: SuccessMessageResponse): String {
        return it.successMessage.orEmpty()
    }
}
