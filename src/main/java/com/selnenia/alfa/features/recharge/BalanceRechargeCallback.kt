/*
 * Turns a successful request into an InvoiceSettlementAction on PayRechargeViewModel2, taking the
 * amount from the view model's loaded balance. A failure becomes an error Resource carrying the
 * message and code.
 */
package com.selnenia.alfa.features.recharge

import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import com.selnenia.alfa.exception.AppException
import app.exception.AppExceptionFactory
import app.model.TextValue
import app.state.Resource
import app.recharge.ui.PayRechargeViewModel2

class BalanceRechargeCallback(
    private val viewModel: PayRechargeViewModel2,
    exceptionFactory: AppExceptionFactory,
    sessionExpiryHandler: SessionExpiryHandler
) :
    NavigatingErrorHandler<TextValue>(exceptionFactory, sessionExpiryHandler) {
    override fun onResult(result: TextValue) {
        // viewModel.message serves as the currency code here and also picks the balance field
        // below.
        val currency = viewModel.message
        // The balance must already be loaded: a null LiveData value or null data throws
        // NullPointerException.
        val balance = viewModel.balanceLiveData.value?.data!!
        // Only "USD" selects usdAmount; every other value selects lbpAmount.
        val amount =
            if (viewModel.message == "USD") balance.usdAmount else balance.lbpAmount

        viewModel.paymentLiveData.setValue(
            Resource.success(
                PayRechargePaymentAction.InvoiceSettlementAction(
                    currency,
                    amount,
                    result.text.orEmpty()
                )
            )
        )
    }

    override fun onFailure(e: AppException) {
        viewModel.paymentLiveData.setValue(
            Resource.error(e.message, code = e.code)
        )
    }
}
