package app.recharge

import app.dto.PaymentStatusResponse
import app.model.BillDetails
import usecase.UseCase
import java.math.BigDecimal
import localization.LocalizationsFetcher
import app.network.ServiceApi
import repository.SettingsStore
import api.request2.BalanceRequest
import tb.d_2

class ServiceLocalizationUseCase(
    private val session: SettingsStore,
    private val localizationsFetcher: LocalizationsFetcher,
    private val repository: BalanceUseCase,
    private val api: ServiceApi,
) : UseCase<Unit, BillDetails>(0) {

    override fun buildUseCaseObservable(params: Unit): d_2<BillDetails> {
        val bal = repository.execute(params).j(scheduler)
        val ps = api.getPaymentStatus(BalanceRequest(session.getSessionKey()))
            .j(scheduler)
        val loc = localizationsFetcher.localize("", "")
        // The type arguments must follow PriceCombiner's parameter order: the BigDecimal from
        // getBalance, then payment status, then the fetched string, which becomes description
        // unchanged.
        return d_2.m<BigDecimal, PaymentStatusResponse, String, BillDetails>(
            bal,
            ps,
            loc,
            PriceCombiner.INSTANCE
        )
    }
}
