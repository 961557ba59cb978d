/*
 * Maps a postpaid payment response to a TextValue holding its transaction id, or an empty string
 * when that id is null.
 */
package app.recharge

import app.dto.PostpaidPayRequestPaymentResponse
import app.model.TextValue
import io.reactivex.functions.Function

object ReferenceMapper : Function<PostpaidPayRequestPaymentResponse, TextValue> {
    override fun apply(it: PostpaidPayRequestPaymentResponse): TextValue {
        return TextValue(it.transactionId ?: "")
    }
}
