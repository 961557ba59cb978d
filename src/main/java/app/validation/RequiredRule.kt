package app.validation

/** The required-field rule is the not-blank rule: it fails with its label on blank text. */
typealias RequiredRule = NotBlankValidator
