/*
 * Turns the outcome of a payment request into an event on the credit-card details view model. On
 * success it builds a DepositAction from the view model's currency, an amount string and the
 * returned text. On failure it posts an error Resource that carries the exception's message and
 * code.
 */
package com.selnenia.alfa.features.recharge

import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import com.selnenia.alfa.exception.AppException
import app.exception.AppExceptionFactory
import app.model.TextValue
import app.util2.multiplyAndRound
import app.state.Resource
import app.recharge.ui.CreditCardPayRechargeDetailsViewModel
import java.math.BigDecimal

class AmountPaymentCallback(
    private val viewModel: CreditCardPayRechargeDetailsViewModel,
    private val amount: Double,
    private val rate: BigDecimal,
    exceptionFactory: AppExceptionFactory,
    sessionExpiryHandler: SessionExpiryHandler
) : NavigatingErrorHandler<TextValue>(exceptionFactory, sessionExpiryHandler) {
    override fun onResult(result: TextValue) {
        val currency = viewModel.currency
        // USD keeps the raw Double text, so 10.0 gives "10.0". Any other currency converts amount
        // by rate through multiplyAndRound and prints it with toPlainString, so no exponent
        // appears. The call chain binds only to the else branch.
        val am =
            if (currency == "USD") amount.toString() else amount.toBigDecimal()
                .multiplyAndRound(rate).toPlainString()

        viewModel.paymentActionEvent.value = Resource.success(
            PayRechargePaymentAction.DepositAction(
                currency,
                am,
                result.text.orEmpty()
            )
        )
    }

    override fun onFailure(e: AppException) {
        viewModel.paymentActionEvent.value =
            Resource.error(e.message, code = e.code)
    }
}
