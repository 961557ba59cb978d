package app.viewvalidation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import app.textvalidation.ValidationRule

/**
 * Checks each input against its rules in order. The first failing rule's label is set as the
 * input's error; when every input passes, the listener's onSubmit runs. An input is a TextView
 * or a TextInputLayout (its EditText's text is checked and the error shown on the layout).
 */
class FormValidator private constructor(
    private val inputs: List<Pair<View, List<ValidationRule>>>,
    private val validationListener: ValidationListener?,
    private val stateListener: ((Boolean) -> Unit)?
) {
    interface ValidationListener {
        fun onSubmit() {}

        /** Told the first failing rule's label when a validation fails. */
        fun onValidationError(message: String?, extra: String?) {}
    }

    /** Told when the form has passed. */
    interface OnValidListener {
        fun onValid()
    }

    private val watchers = mutableListOf<Pair<TextView, TextWatcher>>()

    private fun View.field(): TextView? = if (this is TextInputLayout) editText else this as TextView

    private fun View.showError(error: String?) {
        if (this is TextInputLayout) this.error = error else (this as TextView).error = error
    }

    /** Clears an input's error as soon as its text changes. */
    fun onStart() {
        inputs.forEach { (view, _) ->
            val input = view.field() ?: return@forEach
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    view.showError(null)
                }
            }
            input.addTextChangedListener(watcher)
            watchers.add(input to watcher)
        }
    }

    fun validate() {
        var valid = true
        var firstError: String? = null
        inputs.forEach { (input, rules) ->
            val text = input.field()?.text ?: ""
            val failed = rules.firstOrNull { !it.validate(text).blockingFirst(false) }
            input.showError(failed?.getLabel())
            if (failed != null) {
                if (valid) firstError = failed.getLabel()
                valid = false
            }
        }
        stateListener?.invoke(valid)
        if (valid) validationListener?.onSubmit() else validationListener?.onValidationError(firstError, null)
    }

    fun clear() {
        watchers.forEach { (input, watcher) -> input.removeTextChangedListener(watcher) }
        watchers.clear()
    }

    class FormValidatorBuilder {
        private val inputs = mutableListOf<Pair<View, List<ValidationRule>>>()
        var validationListener: ValidationListener? = null
        private var stateListener: ((Boolean) -> Unit)? = null

        /** Told after each validation whether the whole form passed. */
        fun addListener(listener: (Boolean) -> Unit) = apply { stateListener = listener }

        fun addInput(input: TextView, vararg rules: ValidationRule) = apply {
            inputs.add(input to rules.toList())
        }

        fun addInput(input: TextInputLayout, vararg rules: ValidationRule) = apply {
            inputs.add(input to rules.toList())
        }

        fun build() = FormValidator(inputs.toList(), validationListener, stateListener)
    }
}
