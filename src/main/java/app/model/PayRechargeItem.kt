package app.model

import java.math.BigDecimal

data class PayRechargeItem(
    val id: String,
    val name: String?,
    val image: String?,
    val option: String?,
    val priceUSD: String?,
    val priceLBP: String?,
    val fullPrice: String?,
    val type: String?,
    val actualAmountUSD: String?,
    val actualAmountLBP: String?,
    val scPlan: String?,
    val scProfileId: String?,
    val priceNoVat: String?
) {
    /**
     * These are declared outside the constructor, so equals, hashCode, toString and copy ignore
     * them and copies start at null.
     */
    var priceUsdValue: BigDecimal? = null
    var priceLbpValue: BigDecimal? = null

    /** The bill's due date and currency, which the bills list sorts by; null when not given. */
    var dueDate: String? = null
    var currency: String? = null
}
