/*
 * Checks a TextInputLayout's input against several rules and is itself a ValidationRule, whose
 * label is the message of the latest failure. validate builds its result from the widget with
 * tb.d_2.g and Gb.u_2, mapping the view through TaggedDispatcher(3) around VisibleErrorLookup.
 */
package app.callbacks

import android.view.View
import app.dispatch.TaggedDispatcher
import com.google.android.material.textfield.TextInputLayout
import app.textvalidation.ValidationRule

class TextInputValidator(private val widget: TextInputLayout, private vararg val validators: ValidationRule) : ValidationRule {

    /**
     * Written only when a rule fails, so it keeps the earlier failure's label after a later check
     * passes.
     */
    var message = ""

    override fun getLabel(): String = message

    override fun validate(input: CharSequence): tb.d_2<Boolean> {

        val observable = tb.d_2.g(widget)
        val visibleErrorLookup = VisibleErrorLookup(validators, this, input)
        val result = TaggedDispatcher(3, visibleErrorLookup)
        return Gb.u_2(observable) { view: View -> result.apply(view) as Boolean }
    }

    // Only a visible field is validated; the first failing rule supplies the error message
    private class VisibleErrorLookup(private val validators: Array<out ValidationRule>, private val parent: TextInputValidator, private val input: CharSequence) : (View) -> Boolean {
        override fun invoke(view: View): Boolean {
            // Visibility 0 is View.VISIBLE, so invisible or gone fields pass without running any
            // rule.
            if (view.visibility != 0) return true
            var validator: ValidationRule? = null
            val size: Int = validators.size
            var i = 0
            while (true) {
                if (i >= size) break
                val rule = validators[i]
                // Rules run in order, and the scan stops at the first false. With rule A passing
                // and B failing, the message becomes B's label and the result is false.
                if (rule.validate(input).blockingFirst()) {
                    ++i
                } else {
                    validator = rule
                    break
                }
            }
            if (validator != null) {
                parent.message = validator.getLabel() ?: ""
                return false
            }
            return validator == null
        }
    }
}
