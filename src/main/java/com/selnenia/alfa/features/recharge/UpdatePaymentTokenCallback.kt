/*
 * Turns a token-update result into an AutoPayAction tagged "update_payment_token" with the
 * returned note and the selected number. A failure becomes an error Resource holding only the
 * message.
 */
package com.selnenia.alfa.features.recharge

import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import com.selnenia.alfa.exception.AppException
import app.exception.AppExceptionFactory
import app.model.Note
import app.state.Resource
import app.recharge.ui.PayRechargeViewModel

class UpdatePaymentTokenCallback(
    private val viewModel: PayRechargeViewModel,
    exceptionFactory: AppExceptionFactory,
    sessionExpiryHandler: SessionExpiryHandler
) : NavigatingErrorHandler<Note>(exceptionFactory, sessionExpiryHandler) {

    override fun onResult(result: Note) {
        // selectedNumber is passed unchanged, whereas the create-token callback substitutes an
        // empty string for null.
        viewModel.paymentActionEvent.value = Resource.success(
            PayRechargePaymentAction.AutoPayAction(
                "update_payment_token",
                result.note,
                viewModel.selectedNumber
            )
        )
    }

    override fun onFailure(e: AppException) {
        viewModel.paymentActionEvent.value = Resource.error(e.message)
    }
}
