package app.dradatia

import Gb.o_2
import tb.d_2
import app.textvalidation.ValidationRule
import java.math.BigDecimal

/**
 * Validation rule for the quota field; the message of the last failure is kept in errorMessage.
 */
class QuotaValidatorRule(
    private val minQuota: BigDecimal?,
    private val maxQuota: BigDecimal?
) : ValidationRule {
    /**
     * Written by QuotaValidationTask on failure and not reset by a passing check, so read it only
     * after a false result.
     */
    var errorMessage: String = ""

    override fun getLabel(): String = errorMessage

    /**
     * Passes this rule so the task can write errorMessage back.
     */
    override fun validate(text: CharSequence): d_2<Boolean> =
        o_2(
            QuotaValidationTask(
                text = text,
                validator = this,
                minQuota = minQuota,
                maxQuota = maxQuota
            )
        )
}
