package com.selnenia.alfa.features.recharge

import app.features.observe.BaseViewModel
import app.exception.AppExceptionFactory
import app.injection2.SessionExpiryHandler
import app.recharge.EncryptedUseCase
import app.recharge.NumberLookupUseCase
import app.recharge.PaymentUseCase
import app.service.usecase.AccountDataUseCase
import app.state.Resource
import app.data.mapping.ValueHolder
import app.injection2.LiveDataUseCaseNoRetry
import app.launch.usecases.SectionImagesUseCase
import app.state.SingleLiveEvent
import androidx.lifecycle.MutableLiveData
import state.FragmentUiState

class PayRechargeViewModel(
    val paymentRepository: AccountDataUseCase,
    val rechargeRepository: EncryptedUseCase,
    val balanceRepository: PaymentUseCase,
    val appExceptionFactory: AppExceptionFactory,
    val appNavigator: SessionExpiryHandler,
    numberLookupUseCase: NumberLookupUseCase,
    val sectionImagesUseCase: SectionImagesUseCase
) : BaseViewModel() {
    val paymentResult = SingleLiveEvent<Resource<String?>>()

    /** The number the automatic payment's card token is made or changed for (the token callbacks send it on). */
    var selectedNumber: String? = null

    /** The automatic bill payment: loading while it runs, then its answer (AutomaticPaymentCallback). */
    val resultEvent = SingleLiveEvent<Resource<Any?>>()

    /** The automatic bill payment runs on the payment use case, the one that takes no parameters. */
    val automaticPaymentUseCase: AccountDataUseCase get() = paymentRepository

    /** [resultEvent] and [automaticPaymentUseCase] under the names the screen and RechargeNavigationAction use. */
    val paymentActionEvent: SingleLiveEvent<Resource<Any?>> get() = resultEvent
    val pricingUseCase: AccountDataUseCase get() = automaticPaymentUseCase

    /** The instructions text of a CMS section (fetchText). */
    val textEvent = MutableLiveData<Resource<ValueHolder<String?>>>()

    /** The bank account that the confirmation dialog shows, when the payment's answer carries one. */
    val currentRecharge: RechargeBankAccount? get() = resultEvent.value?.data as? RechargeBankAccount

    class RechargeBankAccount(val recharge_bank: String, val recharge_iban: String)

    fun fetchText(params: SectionImagesUseCase.SectionParams) =
        LiveDataUseCaseNoRetry(sectionImagesUseCase, params, textEvent, appExceptionFactory, null).execute()

    /** Runs the automatic payment; its answer reaches [paymentActionEvent]. */
    fun payRecharge() {
        resultEvent.value = Resource.loading()
        pricingUseCase.execute(Unit, PaymentStateObserver(this, appExceptionFactory, appNavigator))
    }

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
        sectionImagesUseCase.dispose()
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
