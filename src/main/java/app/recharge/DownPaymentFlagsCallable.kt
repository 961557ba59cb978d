package app.recharge

import java.util.concurrent.Callable

/**
 * The down-payment screen's two flags, in the order ResultCombiner takes them: paying blocked
 * (first) and the payment options shown (second; MultiActionLambda 21). The down payment asks no
 * payment status: paying is open and its options show.
 */
class DownPaymentFlagsCallable : Callable<Pair<Boolean, Boolean>> {
    override fun call(): Pair<Boolean, Boolean> = false to true
}
