/*
 * Wraps the shared alphanumeric regex as a ValidationRule. validate emits one Boolean for a
 * whole-text match, so empty text fails.
 */
package app.validation

import app.textvalidation.ValidationRule
import io.reactivex.Observable

class AlphanumericValidator(private val label: String?) : ValidationRule {

    override fun validate(text: CharSequence): Observable<Boolean> {
        return Observable.just(text).map { AlphanumericPatterns.pattern.matches(it) }
    }

    override fun getLabel() = label
}
