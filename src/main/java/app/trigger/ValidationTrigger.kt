package app.trigger

import app.viewvalidation.FormValidator
import app.viewvalidation.ValidationState

/** Holds a form's last validation state and, while [pending], tells [listener] once the form passes. */
class ValidationTrigger(var listener: FormValidator.OnValidListener?) {
    var state: ValidationState = ValidationState.NOT_VALIDATED
    var pending: Boolean = false
}
