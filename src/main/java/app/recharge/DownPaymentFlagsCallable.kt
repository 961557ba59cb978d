package app.recharge

import java.util.concurrent.Callable

/**
 * The down-payment screen's two flags, in the order ResultCombiner takes them: paying blocked
 * (first) and notice shown (second). The down payment asks no payment status, so both are off.
 */
class DownPaymentFlagsCallable : Callable<Pair<Boolean, Boolean>> {
    override fun call(): Pair<Boolean, Boolean> = false to false
}
