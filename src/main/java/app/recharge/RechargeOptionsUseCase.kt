/*
 * Builds the recharge screen's BillState by zipping the mapped payment status, the eligibility
 * result and the deposit transactions through RechargeDetailsZipper.
 */
package app.recharge

import usecase.UseCase
import app.network.ServiceApi
import app.model.BillState
import api.request2.BalanceRequest
import repository.SettingsStore
import io.reactivex.Observable

class RechargeOptionsUseCase constructor(
    private val api: ServiceApi,
    private val session: SettingsStore,
    private val eligibility: RechargeEligibilityUseCase,
    private val depositTransactions: DepositTransactionsUseCase
) : UseCase<Unit, BillState>() {
    override fun c(params: Unit): Observable<BillState> {
        // getPaymentStatus is requested here and again inside checkEligibility, so each call sends
        // two status requests.
        return Observable.zip(
            api.getPaymentStatus(BalanceRequest(session.getSessionKey()))
                .observeOn(scheduler).map(ResultMapper.STATUS_MAPPER),
            eligibility.checkEligibility(params).observeOn(scheduler),
            depositTransactions.execute(params).observeOn(scheduler),
            RechargeDetailsZipper
        )
    }
}
