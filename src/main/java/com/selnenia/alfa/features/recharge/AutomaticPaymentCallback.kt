package com.selnenia.alfa.features.recharge

import app.exception.AppExceptionFactory
import app.injection2.SessionExpiryHandler

/**
 * The card token's answers under the names the dispatchers use: ActionDispatcher 3 (a line with an active token)
 * changes it, RechargeNavigationAction 4 (a line without one) creates it; both publish an AutoPayAction.
 */
typealias AutomaticPaymentCallback = UpdatePaymentTokenCallback

fun PaymentStateObserver(viewModel: PayRechargeViewModel, errorMapper: AppExceptionFactory, appNavigator: SessionExpiryHandler) =
    CreatePaymentTokenCallback(viewModel, errorMapper, appNavigator)
