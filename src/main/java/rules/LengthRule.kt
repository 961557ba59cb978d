package rules

import app.textvalidation.AbstractValidator
import io.reactivex.Observable

/** Accepts an input no longer than an e-mail address may be (254 characters). */
class LengthRule(label: String?) : AbstractValidator(label) {
    override fun validate(text: CharSequence): Observable<Boolean> = Observable.just(text.length <= 254)
}
