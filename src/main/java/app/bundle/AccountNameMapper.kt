/*
 * Reduces a success-message response to its message text, or an empty string when that text is
 * null.
 */
package app.bundle

import app.dto.SuccessMessageStatusResponse

object AccountNameMapper : (SuccessMessageStatusResponse)->String {
    override fun invoke(p1: SuccessMessageStatusResponse): String {
        return p1.successMessage ?: ""
    }

}
