/*
 * Requests the USD to LBP exchange rate and hands the response to BalanceExtractor, which also
 * posts the rate to BalanceHolder, so the stream yields that rate as a BigDecimal.
 */
package app.recharge

import api.request2.BalanceRequest
import app.network.ServiceApi
import app.prefetch.ForwardingAdapter
import usecase.UseCase
import java.math.BigDecimal

class BalanceUseCase(

    private val api: ServiceApi

) : UseCase<Unit, BigDecimal>() {

    @Suppress("UNCHECKED_CAST")
    override fun execute(p: Unit): tb.d_2<BigDecimal> {

        return (Gb.u_2(
            api.getExchangeRateUsdToLbp(
                BalanceRequest()
            ),
            ForwardingAdapter(6, BalanceExtractor)
        ) as tb.d_2<BigDecimal>)
    }
}
