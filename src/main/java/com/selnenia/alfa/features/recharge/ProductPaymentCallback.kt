/*
 * Turns a successful request on PayDownPaymentViewModel into an OnlinePayAction, and a failure
 * into an error Resource with the message and code.
 */
package com.selnenia.alfa.features.recharge

import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import com.selnenia.alfa.exception.AppException
import app.exception.AppExceptionFactory
import app.model.TextValue
import app.state.Resource
import app.recharge.ui.PayDownPaymentViewModel

class ProductPaymentCallback(
    private val viewModel: PayDownPaymentViewModel,
    exceptionFactory: AppExceptionFactory,
    sessionExpiryHandler: SessionExpiryHandler
) : NavigatingErrorHandler<TextValue>(exceptionFactory, sessionExpiryHandler) {

    override fun onResult(result: TextValue) {
        val r = viewModel.request
        // The request id travels as the reason; a missing request or a missing id becomes an empty
        // string.
        val reason = r?.id ?: ""

        // The amount is sent as its toString text and the currency as the view model holds it;
        // null text in the result becomes empty.
        viewModel.paymentActionEvent.value =
            Resource.success(
                PayRechargePaymentAction.OnlinePayAction(
                    viewModel.currency,
                    viewModel.amount.toString(),
                    reason,
                    result.text.orEmpty()
                )
            )
    }

    override fun onFailure(e: AppException) {
        viewModel.paymentActionEvent.value =
            Resource.error(e.message, code = e.code)
    }
}
