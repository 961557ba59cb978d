package com.selnenia.alfa.features.recharge

import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import com.selnenia.alfa.exception.AppException
import app.exception.AppExceptionFactory
import app.state.Resource
import state.FragmentUiState

/** The automatic bill payment's answer: success or the error's message go to the view model's resultEvent; either way the screen's content shows (loadingEvent). */
class AutomaticPaymentCallback(
    private val viewModel: PayRechargeViewModel,
    errorMapper: AppExceptionFactory,
    appNavigator: SessionExpiryHandler
) : NavigatingErrorHandler<Any?>(errorMapper, appNavigator) {

    override fun onResult(result: Any?) {
        viewModel.resultEvent.value = Resource.success(result)
        viewModel.loadingEvent.value = Resource.success(FragmentUiState.Content)
    }

    override fun onFailure(e: AppException) {
        viewModel.resultEvent.value = Resource.error(e.message)
        viewModel.loadingEvent.value = Resource.success(FragmentUiState.Content)
    }
}

/** The same answer handler under the name RechargeNavigationAction uses. */
typealias PaymentStateObserver = AutomaticPaymentCallback
