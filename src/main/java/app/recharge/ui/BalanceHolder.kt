/*
 * Keeps one process-wide balance holder, exposed to Java callers as a static field.
 */
package app.recharge.ui

import java.math.BigDecimal

object BalanceHolder {
    @JvmField
    val balance = androidx.lifecycle.y_2<BigDecimal>()
}
