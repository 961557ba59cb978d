package app.model

import java.math.BigDecimal

/**
 * A payment option of the deposit and down-payment screens, built from a catalog row: its title,
 * its code (sent as the product id), the amount limits, and a fixed amount where the user types
 * none. [cardId] is that code under the name the deposit's pay check reads (a picked option has one).
 */
class DepositTransaction(
    val title: String,
    val id: String,
    val minAmount: BigDecimal?,
    val maxAmount: BigDecimal?,
    val fixedAmount: BigDecimal?,
    val isFixedAmount: Boolean?
) {
    val cardId: String? get() = id
}
