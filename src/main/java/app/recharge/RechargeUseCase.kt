/*
 * Performs a recharge by joining four streams: the scratch card details requested for the number,
 * currency and provider id, the exchange rate from BalanceUseCase, and two localized strings.
 * RechargeResultCombiner, built with the same params, turns their results into a RechargeResult.
 */
package app.recharge

import api.request2.RechargeRequest
import app.model.PayRechargeItem
import app.network.ServiceApi
import app.prefetch.ForwardingAdapter
import localization.LocalizationsFetcher
import repository.SettingsStore
import usecase.UseCase

class RechargeUseCase(

    private val session: SettingsStore,

    private val localizationsFetcher: LocalizationsFetcher,

    private val balanceUseCase: BalanceUseCase,

    private val api: ServiceApi

) : UseCase<RechargeUseCase.RechargeParams, RechargeResult>() {

    override fun execute(params: RechargeParams): tb.d_2<RechargeResult> {

        // Only the two network streams are moved to observeScheduler; the localized strings are
        // passed as returned, in the order the combiner's parameters expect.
        return tb.d_2.n(
            api.getScratchCardDetails(
                RechargeRequest(
                    params.number,
                    params.currency,
                    params.provider.id
                )
            ).j(observeScheduler),
            balanceUseCase.execute(Unit).j(observeScheduler),
            localizationsFetcher.localize("pay_and_recharge_credit_card_number_recharged", ""),
            localizationsFetcher.localize("pay_and_recharge_credit_card_disclaimer", ""),
            ForwardingAdapter(5, RechargeResultCombiner(params))
        ) as tb.d_2<RechargeResult>
    }

    class RechargeParams(

        val provider: PayRechargeItem,

        val number: String,
        val currency: String?,
        selectedCurrency: String
    )
}
