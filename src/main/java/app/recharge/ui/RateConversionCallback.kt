/*
 * Turns an amount into a total once the exchange rate arrives, then hands that total to the
 * conversion use case. On success the currency decides the total: for "USD" the amount goes
 * through unchanged, and otherwise multiplyAndRound applies the rate. RechargeRateCallback then
 * handles the reply. A failure posts an error resource to paymentActionEvent.
 */
package app.recharge.ui

import app.exception.AppExceptionFactory
import app.injection2.BaseResultCallback
import app.model.DepositTransaction
import app.recharge.RechargeRequestUseCase
import app.state.Resource
import app.util2.multiplyAndRound
import com.selnenia.alfa.exception.AppException
import com.selnenia.alfa.features.recharge.RechargeRateCallback
import java.math.BigDecimal

class RateConversionCallback(
    private val viewModel: CreditCardPayRechargeDetailsViewModel,
    private val request: DepositTransaction,
    private val amount: Double,
    appExceptionFactory: AppExceptionFactory
) : BaseResultCallback<Any>(appExceptionFactory) {

    override fun onSuccess(result: Any) {
        val rate = result as BigDecimal
        val currency = viewModel.currency
        val total = if (currency == "USD") {
            // Going through toString() makes 10.1 become exactly 10.1, not the long binary
            // expansion that BigDecimal(Double) would give.
            amount.toString().toBigDecimal()
        } else {
            // Example: an amount of 10.0 with a rate of 1500 gives 15000, before any rounding by
            // multiplyAndRound.
            amount.toString().toBigDecimal().multiplyAndRound(rate)
        }
        viewModel.conversionUseCase.execute(
            RechargeRequestUseCase.RechargeParams(request, total, currency),
            RechargeRateCallback(
                viewModel,
                amount,
                rate,
                viewModel.appExceptionFactory,
                viewModel.appNavigator
            )
        )
    }

    override fun onError(error: AppException) {
        viewModel.paymentActionEvent.j(Resource.error(error.message))
    }
}
