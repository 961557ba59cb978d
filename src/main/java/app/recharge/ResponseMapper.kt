/*
 * Maps a tokenization response to a Note of alternate email and transaction reference, putting an
 * empty string in place of each null.
 */
package app.recharge

import app.dto.PostpaidPayTokenizationRequestResponse
import app.model.Note
import io.reactivex.functions.Function

object ResponseMapper : Function<PostpaidPayTokenizationRequestResponse, Note> {
    override fun apply(o: PostpaidPayTokenizationRequestResponse): Note {
        return Note(o.altEmail ?: "", o.transactionRef ?: "")
    }

}
