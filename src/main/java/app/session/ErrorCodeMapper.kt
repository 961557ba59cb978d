/*
 * Maps every message response to the fixed string "no_code".
 */
package app.session

import app.dto.MessageResponse2

object ErrorCodeMapper: (MessageResponse2) -> String {

    override fun invoke(messageResponse: MessageResponse2): String {
        return "no_code"
    }
}
