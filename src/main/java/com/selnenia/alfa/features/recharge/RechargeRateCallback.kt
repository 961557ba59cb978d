package com.selnenia.alfa.features.recharge

import app.exception.AppExceptionFactory
import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import app.model.TextValue
import app.recharge.ui.CreditCardPayRechargeDetailsViewModel
import app.state.Resource
import app.util2.multiplyAndRound
import com.selnenia.alfa.exception.AppException
import java.math.BigDecimal

/**
 * Answer of the payment request sent after the exchange rate came: the transaction id goes out as
 * a deposit payment in the chosen currency (the amount converted with [rate] unless it is USD).
 */
class RechargeRateCallback(
    private val viewModel: CreditCardPayRechargeDetailsViewModel,
    private val amount: Double,
    private val rate: BigDecimal,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler
) : NavigatingErrorHandler<Any>(appExceptionFactory, appNavigator) {

    override fun onResult(result: Any) {
        val transactionId = (result as TextValue).text.orEmpty()
        val currency = viewModel.currency
        val total = if (currency == "USD") {
            amount.toString().toBigDecimal()
        } else {
            amount.toString().toBigDecimal().multiplyAndRound(rate)
        }
        viewModel.paymentActionEvent.setValue(
            Resource.success(PayRechargePaymentAction.DepositAction(currency, total.toPlainString(), transactionId))
        )
    }

    override fun onFailure(e: AppException) {
        viewModel.paymentActionEvent.setValue(Resource.error(e.message))
    }
}
