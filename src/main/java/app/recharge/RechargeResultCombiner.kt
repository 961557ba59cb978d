/*
 * Assembles a RechargeResult from the scratch card details response, the exchange rate and two
 * localized strings. It takes the provider, logo, LBP price and currency from the params it was
 * built with.
 */
package app.recharge

import app.dto.PrepaidPayScratchCardDetailsResponse
import java.math.BigDecimal

class RechargeResultCombiner(

    private val params: RechargeUseCase.RechargeParams

) : Function4<PrepaidPayScratchCardDetailsResponse, BigDecimal, String, String, RechargeResult> {

    /**
     * Parameter order matches the streams that RechargeUseCase passes: details, rate, then the
     * recharged label and the disclaimer.
     */
    override fun invoke(
        details: PrepaidPayScratchCardDetailsResponse,
        exchangeRate: BigDecimal,
        numberRechargedLabel: String,
        disclaimer: String
    ): RechargeResult {

        val builder = RechargeResult.Builder(params.provider, exchangeRate)
            .number(details.number)
            .serialNumber(details.serialNumber)
            .logoUrl(params.provider.image)
            .usdPrice(
                details.priceUSD
            )
            .lebPrice(
                params.provider.priceLbpValue?.toString().orEmpty()
            )
            .currency(params.currency)
            .localizedStrings(numberRechargedLabel, disclaimer)

        return builder.build()
    }
}
