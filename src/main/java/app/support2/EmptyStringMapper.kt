package app.support2

import app.dto.MessageResponse2 as LaunchUtilsKt

// Maps the send-email response to an empty string
object EmptyStringMapper : (LaunchUtilsKt) -> String {
    /**
     * The response content is discarded, and success yields only "".
     */
    override fun invoke(p1: LaunchUtilsKt)= ""
}
