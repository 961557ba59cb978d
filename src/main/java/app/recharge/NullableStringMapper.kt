/*
 * Turns a token deactivation response into its message, giving an empty string when the message is
 * null.
 */
package app.recharge

import app.dto.PostpaidPayTokenDeactivationResponse

object NullableStringMapper : Function1<PostpaidPayTokenDeactivationResponse, String> {

    override fun invoke(response: PostpaidPayTokenDeactivationResponse): String {

        return response.message?:""
    }
}
