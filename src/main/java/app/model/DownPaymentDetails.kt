package app.model

import java.math.BigDecimal

/**
 * What the down-payment screen loads at once: its two flags, the balance, the payment options
 * and the two localized texts, in the order the use case zips them.
 */
class DownPaymentDetails(
    val flags: Pair<Boolean, Boolean>,
    val balance: BigDecimal,
    val transactions: List<DepositTransaction>,
    val texts: List<String>
)
