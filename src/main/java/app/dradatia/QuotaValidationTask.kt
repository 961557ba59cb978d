/*
 * Checks quota text when called. Blank text passes, while unparsable text or a value outside the
 * optional bounds fails. Each failure writes its message into the rule's errorMessage, which the
 * rule returns as its label.
 */
package app.dradatia

import app.util2.formatBigDecimal
import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * Validates the quota text against the optional minimum and maximum; blank text is accepted.
 */
class QuotaValidationTask(
    val text: CharSequence,
    val validator: QuotaValidatorRule,
    val minQuota: BigDecimal?,
    val maxQuota: BigDecimal?
) : Callable<Boolean> {
    override fun call(): Boolean {
        if (text.isBlank()) {
            return true
        }
        val decimal = text.toString().toBigDecimalOrNull()
        if (decimal == null) {
            validator.errorMessage = "Invalid quota"
            return false
        }
        // compareTo ignores scale, so both bounds are inclusive and "5.0" equals a limit of 5.
        // With a minimum of 1, "0.5" fails here.
        if (minQuota != null && decimal.compareTo(minQuota) < 0) {
            validator.errorMessage = "Minimum quota allowed: ${minQuota.formatBigDecimal()}"
            return false
        }
        if (maxQuota != null && decimal.compareTo(maxQuota) > 0) {
            validator.errorMessage = "Maximum quota allowed: ${maxQuota.formatBigDecimal()}"
            return false
        }
        return true
    }
}
