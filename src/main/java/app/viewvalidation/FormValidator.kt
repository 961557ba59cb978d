package app.viewvalidation

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.textvalidation.ValidationRule

/**
 * Checks each input against its rules in order. The first failing rule's label is set as the
 * input's error; when every input passes, the listener's onSubmit runs.
 */
class FormValidator private constructor(
    private val inputs: List<Pair<TextView, List<ValidationRule>>>,
    private val validationListener: ValidationListener?
) {
    interface ValidationListener {
        fun onSubmit()
    }

    private val watchers = mutableListOf<Pair<TextView, TextWatcher>>()

    /** Clears an input's error as soon as its text changes. */
    fun onStart() {
        inputs.forEach { (input, _) ->
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    input.error = null
                }
            }
            input.addTextChangedListener(watcher)
            watchers.add(input to watcher)
        }
    }

    fun validate() {
        var valid = true
        inputs.forEach { (input, rules) ->
            val text = input.text ?: ""
            val failed = rules.firstOrNull { !it.validate(text).blockingFirst(false) }
            input.error = failed?.getLabel()
            if (failed != null) valid = false
        }
        if (valid) validationListener?.onSubmit()
    }

    fun clear() {
        watchers.forEach { (input, watcher) -> input.removeTextChangedListener(watcher) }
        watchers.clear()
    }

    class FormValidatorBuilder {
        private val inputs = mutableListOf<Pair<TextView, List<ValidationRule>>>()
        var validationListener: ValidationListener? = null

        fun addInput(input: TextView, vararg rules: ValidationRule) {
            inputs.add(input to rules.toList())
        }

        fun build() = FormValidator(inputs.toList(), validationListener)
    }
}
