/*
 * Turns a token-creation result into an AutoPayAction tagged "create_payment_token" that carries
 * the returned note and the selected number. A failure becomes an error Resource holding only the
 * message, with no code.
 */
package com.selnenia.alfa.features.recharge

import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import com.selnenia.alfa.exception.AppException
import app.exception.AppExceptionFactory
import app.model.Note
import app.state.Resource
import app.recharge.ui.PayRechargeViewModel

class CreatePaymentTokenCallback(
    private val viewModel: PayRechargeViewModel,
    exceptionFactory: AppExceptionFactory,
    sessionExpiryHandler: SessionExpiryHandler
) : NavigatingErrorHandler<Note>(exceptionFactory, sessionExpiryHandler) {

    override fun onResult(result: Note) {
        // A null selection is sent as an empty string.
        val number = viewModel.selectedNumber ?: ""

        viewModel.paymentActionEvent.value = Resource.success(
            PayRechargePaymentAction.AutoPayAction("create_payment_token", result.note, number)
        )
    }

    override fun onFailure(e: AppException) {
        viewModel.paymentActionEvent.value = Resource.error(e.message)
    }
}
