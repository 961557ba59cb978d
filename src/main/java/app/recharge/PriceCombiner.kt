/*
 * Builds a BillDetails from a BigDecimal factor, a payment-status response and an optional
 * description. Both converted amounts come from the response's billBalance.
 */
package app.recharge

import app.dto.PaymentStatusResponse
import app.model.BillDetails
import app.util2.formatRoundedProduct
import app.util2.multiplyAndRound
import java.math.BigDecimal

class PriceCombiner : Function3<BigDecimal, PaymentStatusResponse, String?, BillDetails> {
    override fun invoke(p1: BigDecimal, p2: PaymentStatusResponse, p3: String?): BillDetails {
        // A null balance becomes an empty string, and toBigDecimalOrNull turns it into null. A
        // non-numeric balance such as "abc" does the same. Either way amount keeps the raw text
        // and both converted fields end up empty.
        val raw = p2.billBalance ?: ""
        val tlValue = raw.toBigDecimalOrNull()?.multiplyAndRound(p1)?.toPlainString()
        val usdValue = raw.toBigDecimalOrNull()?.let { formatRoundedProduct(it, p1) }
        return BillDetails(
            statusCode = p2.successCode,
            statusMessage = p2.message,
            amount = raw,
            lbpAmount = tlValue ?: "",
            usdAmount = usdValue ?: "",
            description = p3,
        )
    }
    companion object {
        val INSTANCE = PriceCombiner()
    }
}
