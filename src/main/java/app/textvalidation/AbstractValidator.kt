package app.textvalidation

/**
 * A rule whose failure message is given at construction.
 */
abstract class AbstractValidator(private val label: String?) : ValidationRule {
    override fun getLabel() = label
}
