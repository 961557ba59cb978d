/*
 * Decides recharge eligibility from the payment status response and a balance value.
 * checkEligibility fetches the status with the stored session key, maps its code to a Boolean pair
 * and zips it with the balance use case. The pair is emitted only after both sources have emitted,
 * and an error in either ends the stream.
 */
package app.recharge

import usecase.UseCase
import app.network.ServiceApi
import api.request2.BalanceRequest
import app.dto.PaymentStatusResponse
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import repository.SettingsStore
import java.math.BigDecimal

class RechargeEligibilityUseCase
    constructor(
        private val api: ServiceApi,
        private val session: SettingsStore,
        private val balanceRules: BalanceUseCase
    ) : UseCase<Unit, Pair<Boolean, Boolean>>() {

    override fun c(params: Unit): Observable<Pair<Boolean, Boolean>> {
        return checkEligibility(params)
    }

    // Public so RechargeOptionsUseCase can call it directly; each call sends a new status request.
    fun checkEligibility(params: Unit): Observable<Pair<Boolean, Boolean>> {
        return api.getPaymentStatus(BalanceRequest(session.getSessionKey()))
            .observeOn(scheduler)
            .map(EligibilityMapper)
            .zipWith(
                balanceRules.execute(params).observeOn(scheduler),
                EligibilityZipper
            )
    }

    // Returns the status pair as the zipped result; the balance only decides when the pair is
    // emitted.
    object EligibilityZipper : BiFunction<Pair<Boolean, Boolean>, BigDecimal, Pair<Boolean, Boolean>> {
        override fun apply(t1: Pair<Boolean, Boolean>, t2: BigDecimal): Pair<Boolean, Boolean> {
            return t1
        }
    }

    // Worked codes: "11100" gives (true, true), "11101" gives (false, false), and any other code,
    // null included, gives (true, false).
    object EligibilityMapper : Function<PaymentStatusResponse, Pair<Boolean, Boolean>> {
        // first: status code is not "11101", second: status code is "11100"
        override fun apply(l: PaymentStatusResponse): Pair<Boolean, Boolean> {
            return (l.successCode != "11101") to (l.successCode == "11100")
        }
    }
}
