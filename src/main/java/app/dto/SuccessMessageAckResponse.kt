/*
 * Carries one nullable success message under the same key its two sibling classes use, compared by
 * reference.
 */
package app.dto

import w8.a_2
import w8.c_2

class SuccessMessageAckResponse {
    @c_2("success_message") @a_2
    val successMessage: String? = null
}
