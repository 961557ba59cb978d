package app.model

import java.math.BigDecimal

/**
 * What the down-payment screen loads at once: its two flags, the balance, the payment options
 * and the two localized texts, in the order the use case zips them. The screen's state handler
 * (MultiActionLambda 21) reads it as the bill state it is: the flags, the options, and the texts
 * as its reference (none when both are empty).
 */
class DownPaymentDetails(
    val flags: Pair<Boolean, Boolean>,
    val balance: BigDecimal,
    val transactions: List<DepositTransaction>,
    val texts: List<String>
) : BillStateWithReference(flags, transactions, texts.filter { it.isNotBlank() }.joinToString("\n").ifEmpty { null })
