/*
 * Returns the response message, or an empty string when it is null.
 */
package app.recharge

import app.dto.MessageResponse
import io.reactivex.functions.Function

object ValueMapper : Function<MessageResponse, String> {
    override fun apply(v: MessageResponse): String {
        return v.message ?: ""
    }
}
