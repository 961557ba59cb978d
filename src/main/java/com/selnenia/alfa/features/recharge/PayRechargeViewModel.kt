package com.selnenia.alfa.features.recharge

import app.features.observe.BaseViewModel
import app.exception.AppExceptionFactory
import app.injection2.SessionExpiryHandler
import app.recharge.EncryptedUseCase
import app.recharge.NumberLookupUseCase
import app.recharge.PaymentUseCase
import app.service.usecase.AccountDataUseCase
import app.state.Resource
import app.state.SingleLiveEvent
import androidx.lifecycle.MutableLiveData
import state.FragmentUiState

class PayRechargeViewModel(
    val paymentRepository: AccountDataUseCase,
    val rechargeRepository: EncryptedUseCase,
    val balanceRepository: PaymentUseCase,
    val appExceptionFactory: AppExceptionFactory,
    val appNavigator: SessionExpiryHandler,
    numberLookupUseCase: NumberLookupUseCase
) : BaseViewModel() {
    val paymentResult = SingleLiveEvent<Resource<String?>>()

    /** The automatic bill payment: loading while it runs, then its answer (AutomaticPaymentCallback). */
    val resultEvent = SingleLiveEvent<Resource<Any?>>()

    /** The automatic bill payment runs on the payment use case, the one that takes no parameters. */
    val automaticPaymentUseCase: AccountDataUseCase get() = paymentRepository

    /** [resultEvent] and [automaticPaymentUseCase] under the names the screen and RechargeNavigationAction use. */
    val paymentActionEvent: SingleLiveEvent<Resource<Any?>> get() = resultEvent
    val pricingUseCase: AccountDataUseCase get() = automaticPaymentUseCase

    /** Error messages for the screen's error dialog. */
    val messageLiveData = SingleLiveEvent<String>()

    /** Progress of the screen's requests: loading states show the progress dialog, the others hide it. */
    val loadingEvent = MutableLiveData<Resource<FragmentUiState>>()

    /**
     * Cancels all three use cases when this view model is cleared; super.onCleared() is not
     * called.
     */
    override fun onCleared() {
        paymentRepository.dispose()
        rechargeRepository.dispose()
        balanceRepository.dispose()
    }

    /**
     * Every listed action type posts the same success carrying url, which may be null. Any other
     * action type posts nothing.
     */
    fun postPaymentResult(action: PayRechargePaymentAction, url: String?) {
        when {
            action is PayRechargePaymentAction.DepositAction || action is PayRechargePaymentAction.InvoiceSettlementAction || action is PayRechargePaymentAction.OnlinePayAction -> {
                paymentResult.value = Resource.Companion.success(url)
            }
            action is PayRechargePaymentAction.PrepaidUrlPayAction -> {
                paymentResult.value = Resource.Companion.success(url)
            }
            action is PayRechargePaymentAction.AutoPayAction -> {
                paymentResult.value = Resource.Companion.success(url)
            }
        }
    }
}
