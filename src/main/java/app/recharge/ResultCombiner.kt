/*
 * Packs the four zipped values, in the same order, into a DownPaymentDetails for
 * DownpaymentTextUseCase.
 */
package app.recharge

import app.model.DepositTransaction
import app.model.DownPaymentDetails
import io.reactivex.functions.Function4
import java.math.BigDecimal

object ResultCombiner : Function4<Pair<Boolean, Boolean>, BigDecimal, List<DepositTransaction>, List<String>, DownPaymentDetails> {

    override fun apply(
        t1: Pair<Boolean, Boolean>,
        t2: BigDecimal,
        t3: List<DepositTransaction>,
        t4: List<String>
    ): DownPaymentDetails {
        return DownPaymentDetails(t1, t2, t3, t4)
    }
}
