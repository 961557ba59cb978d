/*
 * Zips the status pair, the eligibility pair and the deposit transaction list into a BillState,
 * which is built from the first pair and the list.
 */
package app.recharge

import app.model.BillState
import app.model.DepositTransaction
import io.reactivex.functions.Function3

object RechargeDetailsZipper : Function3<Pair<Boolean, Boolean>, Pair<Boolean, Boolean>, List<DepositTransaction>, BillState> {

    override fun apply(
        t1: Pair<Boolean, Boolean>,
        t2: Pair<Boolean, Boolean>,
        t3: List<DepositTransaction>
    ): BillState {
        return BillState(t1, t3)
    }
}
