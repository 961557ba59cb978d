/*
 * Checks that a confirmation field equals a source field. The init block watches the source
 * EditText. When the source changes while the confirmation is non-empty, it sets the confirmation
 * text again so that field's listeners validate again against the new source. validate compares
 * the current source text with the text it is given.
 */
package app.validation

import android.text.Editable
import android.text.TextWatcher
import app.textvalidation.AbstractValidator
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Observable

class ConfirmMatchValidator(
    val sourceLayout: TextInputLayout,
    val confirmLayout: TextInputLayout,
    label: String?
) : AbstractValidator(label) {

    init {

        sourceLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Setting the confirmation text again makes its own listeners run once more
                if (!confirmLayout.editText?.text?.toString().isNullOrEmpty()) {
                    confirmLayout.editText?.setText(confirmLayout.editText?.text)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun validate(text: CharSequence): Observable<Boolean> {
        val sourceText = sourceLayout.editText?.text?.toString()
        // A missing source EditText gives null, which never equals a string, so the result is
        // false.
        return Observable.just(sourceText == text.toString())
    }
}
