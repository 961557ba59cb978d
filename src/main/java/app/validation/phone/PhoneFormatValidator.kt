/*
 * Checks phone input and returns the answer at once through d_2.just. Empty text passes. Any other
 * text must contain none of seven symbols and must pass PhoneNumbers.isValidNumber with mode 0 and
 * "961".
 */
package app.validation.phone

import app.validation.PhoneNumbers
import tb.d_2
import app.textvalidation.AbstractValidator as PhoneValidator

/**
 * Accepts an empty input, or a valid number without any of the symbols # & . ( ) - /.
 */
class PhoneFormatValidator(phoneValidationErrorMessage: String) : PhoneValidator(phoneValidationErrorMessage) {
    override fun validate(text: CharSequence): d_2<Boolean> {
        // The && chain short-circuits, so isValidNumber only sees text free of those symbols.
        // Spaces and + are not rejected here.
        return d_2.just(
            text.isEmpty()
                    || (text.contains("#").not() && text.contains("&").not()
                    && text.contains(".").not() && text.contains("(").not()
                    && text.contains(")").not() && text.contains("-").not()
                    && text.contains("/").not()
                    && PhoneNumbers.isValidNumber(
                0, "961", text.toString()
            ))
        )
    }
}
