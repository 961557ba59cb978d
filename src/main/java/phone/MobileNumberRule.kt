package phone

import app.textvalidation.AbstractValidator
import io.reactivex.Observable

/**
 * Accepts an empty input (a mandatory rule checks that) or a mobile number: digits with an optional
 * leading +, 8 (the app's own numbers) to 15 of them.
 */
class MobileNumberRule(label: String?) : AbstractValidator(label) {
    override fun validate(text: CharSequence): Observable<Boolean> =
        Observable.just(text.isEmpty() || Regex("\\+?[0-9]{8,15}").matches(text))
}
