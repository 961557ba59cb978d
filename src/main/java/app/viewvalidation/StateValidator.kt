package app.viewvalidation

/**
 * A validator of one view that keeps its current [state]. In [ValidationMode.LIVE] the view's
 * changes re-validate it; [dispose] stops that.
 */
abstract class StateValidator : FormValidator.FieldValidator {

    abstract val mode: ValidationMode

    /** Told whether the last validation passed; null when nobody listens. */
    abstract val onValidated: ((Boolean) -> Unit)?

    final override var state: ValidationState = ValidationState.NOT_VALIDATED
        private set

    abstract override fun validate()

    abstract override fun dispose()

    /** Told after each change of [state]; the form that holds a live validator listens. */
    var onStateChanged: (() -> Unit)? = null

    fun setState(state: ValidationState) {
        this.state = state
        onStateChanged?.invoke()
    }

    /** Sets the state without validating, e.g. back to NOT_VALIDATED outside live mode. */
    fun update(state: ValidationState) = setState(state)
}
