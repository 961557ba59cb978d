package com.selnenia.alfa.features.recharge

import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import com.selnenia.alfa.exception.AppException
import app.exception.AppExceptionFactory
import app.state.Resource

/** The automatic bill payment's answer: success or the error's message go to the view model's resultEvent. */
class AutomaticPaymentCallback(
    private val viewModel: PayRechargeViewModel,
    exceptionFactory: AppExceptionFactory,
    sessionExpiryHandler: SessionExpiryHandler
) : NavigatingErrorHandler<Any?>(exceptionFactory, sessionExpiryHandler) {

    override fun onResult(result: Any?) {
        viewModel.resultEvent.value = Resource.success(result)
    }

    override fun onFailure(e: AppException) {
        viewModel.resultEvent.value = Resource.error(e.message)
    }
}
