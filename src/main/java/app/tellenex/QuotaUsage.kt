/*
 * Pairs a minimum and maximum quota as exact decimal amounts.
 */
package app.tellenex

import java.math.BigDecimal

class QuotaUsage(
    val min: BigDecimal,
    val max: BigDecimal)
