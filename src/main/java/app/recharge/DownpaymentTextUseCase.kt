/*
 * Gathers down-payment data from four sources and merges their values into one DownPaymentDetails
 * via ResultCombiner.
 */
package app.recharge

import usecase.UseCase
import localization.LocalizationsFetcher
import io.reactivex.Observable

class DownpaymentTextUseCase constructor(
    private val repository: BalanceUseCase,
    private val config: DownPaymentTransactionsUseCase,
    private val localizations: LocalizationsFetcher
) : UseCase<Unit, Any>() {

    override fun c(params: Unit): Observable<Any> {
        // zip waits until each of the four sources has emitted, then passes one value from each to
        // ResultCombiner in this order; an error from any source ends the whole stream with that
        // error.
        return Observable.zip(
            Observable.fromCallable(DownPaymentFlagsCallable()),
            repository.execute(params).observeOn(scheduler),
            config.execute(params).observeOn(scheduler),
            localizations.localize(
                "pay_and_recharge_downpayment_mobile_text_1" to "",
                "pay_and_recharge_downpayment_mobile_text_2" to ""
            ).observeOn(scheduler),
            ResultCombiner
        )
    }
}
