package app.validation.phone

import app.validation.PhoneNumbers
import tb.d_2
import app.textvalidation.AbstractValidator as PhoneValidator

/**
 * Accepts an empty input, or a digits-only number that passes the phone-number check.
 */
class DigitsOnlyPhoneValidator(phoneValidationErrorMessage: String) : PhoneValidator(phoneValidationErrorMessage) {
    private val mode = 0

    override fun validate(text: CharSequence): d_2<Boolean> {
        // && binds tighter than ||. Any non-digit, such as a leading + or a space, rejects the
        // input before the number check runs.
        return d_2.just(
            text.isEmpty()
                    || !"\\D".toPattern().matcher(text).find() && PhoneNumbers.isValidNumber(mode, "961", text.toString())
        )
    }
}
