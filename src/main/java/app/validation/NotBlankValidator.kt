/*
 * Checks for non-blank text by wrapping NotBlankCheck in Observable.fromCallable, so the check
 * runs when subscribed rather than when validate is called.
 */
package app.validation

import app.textvalidation.AbstractValidator
import io.reactivex.Observable

class NotBlankValidator(label: String?) : AbstractValidator(label) {

    override fun validate(text: CharSequence): Observable<Boolean> {
        val notBlankVerification = NotBlankCheck(text)
        return Observable.fromCallable(notBlankVerification)
    }
}
