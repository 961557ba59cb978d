package app.viewvalidation

/** When a validator checks its field: LIVE re-validates on every change, ON_SUBMIT only when the form is sent. */
enum class ValidationMode {
    LIVE,
    ON_SUBMIT
}
