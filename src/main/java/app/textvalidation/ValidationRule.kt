package app.textvalidation

import io.reactivex.Observable

/**
 * One check on a field's text; the label is the message shown when the check fails.
 */
interface ValidationRule {
    fun validate(text: CharSequence): Observable<Boolean>

    fun getLabel(): String?
}
