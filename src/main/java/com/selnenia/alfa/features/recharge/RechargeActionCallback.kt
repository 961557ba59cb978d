/*
 * Handles the transaction response of a prepaid payment. Success becomes a PrepaidUrlPayAction
 * holding the chosen amount, the phone number and the transaction, session and success-indicator
 * values. An error becomes an error Resource with the message only.
 */
package com.selnenia.alfa.features.recharge

import app.injection2.BaseResultCallback
import com.selnenia.alfa.exception.AppException
import app.dto.TransactionResponseDto
import app.exception.AppExceptionFactory
import app.model.PayRechargeItem
import app.state.Resource
import app.recharge.ui.PayMyBillViewModel

class RechargeActionCallback(
    private val currency: String,
    private val payItem: PayRechargeItem,
    private val viewModel: PayMyBillViewModel,
    private val phoneNumber: String?,
    exceptionFactory: AppExceptionFactory
) : BaseResultCallback<TransactionResponseDto>(exceptionFactory) {

    override fun onSuccess(result: TransactionResponseDto) {
        // Only "LBP" picks actualAmountLBP and any other currency picks actualAmountUSD. A null
        // chosen amount throws NullPointerException.
        val amount =
            (if (currency == "LBP") payItem.actualAmountLBP else payItem.actualAmountUSD)!!

        // Missing response fields, like a null phone number, are sent as empty strings rather than
        // null.
        val transactionId = result.transactionId ?: ""
        val sessionId = result.sessionId ?: ""
        val successIndicator = result.successIndicator ?: ""

        viewModel.paymentActionEvent.setValue(
            Resource.success(
                PayRechargePaymentAction.PrepaidUrlPayAction(
                    currency,
                    amount,
                    phoneNumber.orEmpty(),
                    transactionId,
                    sessionId,
                    successIndicator
                )
            )
        )
    }

    override fun onError(e: AppException) {
        viewModel.paymentActionEvent.value = Resource.error(e.message)
    }
}
