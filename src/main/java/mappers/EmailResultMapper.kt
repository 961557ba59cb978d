package mappers

import app.dto.MessageResponse2

/** Maps the email query's response to its message. */
object EmailResultMapper : (MessageResponse2) -> String? {
    override fun invoke(p1: MessageResponse2): String? = p1.message
}
