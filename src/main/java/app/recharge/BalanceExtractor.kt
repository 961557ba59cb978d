/*
 * Posts the DTO's exchange rate to BalanceHolder.balance, then returns it; a null rate is posted
 * first, and then the !! throws NullPointerException.
 */
package app.recharge

import app.dto.ExchangeRateDto
import app.recharge.ui.BalanceHolder
import java.math.BigDecimal

object BalanceExtractor : Function1<ExchangeRateDto, BigDecimal> {

    override fun invoke(dto: ExchangeRateDto): BigDecimal {

        val balance = dto.exchangeRate

        BalanceHolder.balance.postValue(balance)

        return balance!!
    }
}
