package com.selnenia.alfa.features.recharge

/**
 * The transfer amounts offered for the line: message is the preview text built from the first
 * and last amount (null without a template), items the enabled amounts, each with its label
 * (amount) and the value sent back to the server.
 */
class RechargeSummary(
    val message: String?,
    val items: List<Item>
) {
    class Item(
        val amount: String?,
        val value: String?
    ) {
        // The spinner row text (RechargeItemAdapter is an ArrayAdapter).
        override fun toString(): String = amount.orEmpty()
    }
}
