package app.viewvalidation

/** Where a field's validation stands: not checked yet, being checked, passed or failed. */
enum class ValidationState {
    NOT_VALIDATED,
    VALIDATING,
    VALID,
    INVALID,
}
