package rules

import android.util.Patterns
import app.textvalidation.AbstractValidator
import io.reactivex.Observable

/**
 * Accepts an empty input (a mandatory rule checks that) or a well-formed e-mail address.
 */
class EmailRule(label: String?) : AbstractValidator(label) {
    override fun validate(text: CharSequence): Observable<Boolean> =
        Observable.just(text.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(text).matches())
}
