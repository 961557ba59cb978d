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
    private var validationListener: ValidationListener?,
    private val stateListener: ((Boolean) -> Unit)?
) {
    /** A form of view validators only (e.g. spinners), given through [validators]. */
    constructor() : this(emptyList(), null, null)

    /** Where the whole form stands after the last [validate]. */
    var state: ValidationState = ValidationState.NOT_VALIDATED

    /** Set by the screen once the form's values were sent. */
    var submitted: Boolean = false

    /** The labels of the rules that failed, gathered as results come in. */
    val invalidLabels: MutableList<String?> = mutableListOf()

    /** View validators checked with the inputs; a failed one ([ValidationState.INVALID]) fails the form. */
    var validators: List<FieldValidator> = emptyList()
        set(value) {
            field = value
            if (inputs.isEmpty()) value.filterIsInstance<StateValidator>().filter { it.mode == ValidationMode.LIVE }.forEach { it.onStateChanged = ::liveChecked }
        }

    /** In a form of view validators only, a live one settled: the form passes once every one passed, and the listener is told. */
    private fun liveChecked() {
        if (validators.any { it.state == ValidationState.VALIDATING }) return
        state = if (validators.all { it.state == ValidationState.VALID }) ValidationState.VALID else ValidationState.INVALID
        if (state == ValidationState.VALID) validationListener?.onSubmit()
        validationListener?.onValidationComplete()
    }

    var listener: ValidationListener?
        get() = validationListener
        set(value) {
            validationListener = value
        }

    /** A validator of one view (e.g. a spinner) that keeps where its last check stands. */
    interface FieldValidator {
        val state: ValidationState

        fun validate()

        fun dispose()
    }

    interface ValidationListener {
        fun onSubmit() {}

        /** The profile screens' save step; their save buttons call it. */
        fun saveProfile() {}

        /** Told after every validation, whether it passed or not. */
        fun onValidationComplete() {}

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

    fun start() = onStart()

    /** Watches the inputs while the calling scope lives, and lets go of them when it ends. */
    suspend fun observeFields() {
        onStart()
        try {
            kotlinx.coroutines.awaitCancellation()
        } finally {
            clear()
        }
    }

    /** Tells the state listener where the form stands before the first check. */
    fun enable() = updateButtonState()

    /** A check started from [trigger], e.g. the submit button. */
    fun validate(@Suppress("UNUSED_PARAMETER") trigger: View) = validate()

    fun submit() = validate()

    /** Tells the state listener (the submit button) where the form stands now. */
    fun updateButtonState() {
        stateListener?.invoke(state == ValidationState.VALID)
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
        validators.forEach { it.validate() }
        if (validators.any { it.state == ValidationState.INVALID }) valid = false
        state = if (valid) ValidationState.VALID else ValidationState.INVALID
        stateListener?.invoke(valid)
        if (valid) validationListener?.onSubmit() else validationListener?.onValidationError(firstError, null)
        validationListener?.onValidationComplete()
    }

    /** Empties every text input, e.g. after the form was sent. */
    fun clearFilledValues() {
        inputs.forEach { (view, _) -> view.field()?.text = "" }
    }

    fun clear() {
        watchers.forEach { (input, watcher) -> input.removeTextChangedListener(watcher) }
        watchers.clear()
        validators.forEach { it.dispose() }
    }

    class FormValidatorBuilder {
        private val inputs = mutableListOf<Pair<View, List<ValidationRule>>>()
        var validationListener: ValidationListener? = null
        private var stateListener: ((Boolean) -> Unit)? = null

        /** Told when the form passed (an [OnValidListener]), for a form without a [validationListener]. */
        var callback: Any? = null

        /** Told after each validation whether the whole form passed. */
        fun addListener(listener: (Boolean) -> Unit) = apply { stateListener = listener }

        fun listener(listener: ValidationListener) = apply { validationListener = listener }

        fun setListener(listener: ValidationListener) = listener(listener)

        fun addInput(input: TextView, vararg rules: ValidationRule) = apply {
            inputs.add(input to rules.toList())
        }

        fun addInput(input: TextInputLayout, vararg rules: ValidationRule) = apply {
            inputs.add(input to rules.toList())
        }

        fun build(): FormValidator {
            val onValid = callback as? OnValidListener
            val listener = validationListener ?: onValid?.let {
                object : ValidationListener {
                    override fun onSubmit() = onValid.onValid()
                }
            }
            return FormValidator(inputs.toList(), listener, stateListener)
        }
    }

    /** Builds a form whose submit is one callback: text inputs with their rules plus view validators. */
    class Builder {
        private val inputs = mutableListOf<Pair<View, List<ValidationRule>>>()

        /** View validators (e.g. spinners) checked with the inputs. */
        val rules = mutableListOf<FieldValidator>()

        /** Runs once the whole form passed. */
        var onFormValidationListener: (() -> Unit)? = null

        fun add(input: View, vararg inputRules: ValidationRule) = apply { inputs.add(input to inputRules.toList()) }

        fun addRule(input: View, rule: ValidationRule) = add(input, rule)

        fun build(): FormValidator {
            val submit = onFormValidationListener
            val listener = object : ValidationListener {
                override fun onSubmit() {
                    submit?.invoke()
                }
            }
            return FormValidator(inputs.toList(), listener, null).also { it.validators = rules.toList() }
        }
    }
}
