/*
 * Builds the list of recharge items for a number from three sources: the scratch card list for
 * that number, the scratch card details from the content API, and the exchange rate from
 * BalanceUseCase.
 */
package app.recharge

import api.request2.BillRequest
import app.model.PayRechargeItem
import app.network.ContentApiService
import app.network.ServiceApi
import app.prefetch.DispatchWrapper
import repository.SettingsStore
import usecase.UseCase

class BillUseCase(

    private val api: ServiceApi,

    private val leoBurnetApi: ContentApiService,

    private val session: SettingsStore,

    private val currencyFetcher: BalanceUseCase

) : UseCase<BillUseCase.BillParams, List<PayRechargeItem>>() {

    @Suppress("UNCHECKED_CAST")
    override fun execute(params: BillParams): tb.d_2<List<PayRechargeItem>> {

        // Each source is moved to observeScheduler, and RechargeMerger takes their results in this
        // order: card list, details, rate.
        return (tb.d_2.m(
            api.getScratchCardsList(
                BillRequest(params.number)
            )
            .j(observeScheduler),
            leoBurnetApi.scratchCardDetails()
                .j(observeScheduler),
            currencyFetcher.execute(Unit)
                .j(observeScheduler),
            DispatchWrapper(7, RechargeMerger)
        ) as tb.d_2<List<PayRechargeItem>>)
    }

    class BillParams(val number: String)
}
