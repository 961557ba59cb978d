package com.selnenia.alfa.features.recharge

import app.features.observe.BaseViewModel
import app.exception.AppExceptionFactory
import app.injection2.SessionExpiryHandler
import app.recharge.EncryptedUseCase
import app.recharge.NumberLookupUseCase
import app.recharge.PaymentUseCase
import app.recharge.ServiceListUseCase
import app.service.usecase.AccountDataSourceUseCase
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
    val sectionImagesUseCase: SectionImagesUseCase,
    val tokenStatusUseCase: ServiceListUseCase,
    val validateTokenUseCase: AccountDataSourceUseCase
) : BaseViewModel() {
    /** RegisterOnlinePaymentRealTime of a number (its answer's message); no code of the screen runs it. */
    val registerPaymentUseCase = numberLookupUseCase

    val paymentResult = SingleLiveEvent<Resource<String?>>()

    /** The number the automatic payment's card token is made or changed for (the token callbacks send it on). */
    var selectedNumber: String? = null

    /** The card token's request: loading while it runs, then its AutoPayAction or error (the token callbacks). */
    val resultEvent = SingleLiveEvent<Resource<Any?>>()

    /** The card token's request (ValidateToken): its TransactionRef opens the gateway's AutoOnlinePay page. */
    val automaticPaymentUseCase: AccountDataSourceUseCase get() = validateTokenUseCase

    /** [resultEvent] and [automaticPaymentUseCase] under the names the screen and RechargeNavigationAction use. */
    val paymentActionEvent: SingleLiveEvent<Resource<Any?>> get() = resultEvent
    val pricingUseCase: AccountDataSourceUseCase get() = automaticPaymentUseCase

    /** The line's card token state (GetTokenizationStatus): whether it is active, and the token. */
    val tokenStatusEvent = MutableLiveData<Resource<Pair<Boolean, String?>>>()

    /** The instructions text of a CMS section (fetchText). */
    val textEvent = MutableLiveData<Resource<ValueHolder<String?>>>()

    /** The bank account of Accept's first listener; no answer of the code carries a bank or IBAN, so it stays null. */
    val currentRecharge: RechargeBankAccount? = null

    class RechargeBankAccount(val recharge_bank: String, val recharge_iban: String)

    fun fetchText(params: SectionImagesUseCase.SectionParams) =
        LiveDataUseCaseNoRetry(sectionImagesUseCase, params, textEvent, appExceptionFactory, null).execute()

    /** Loads the line's card token state into [tokenStatusEvent]. */
    fun payRecharge() =
        LiveDataUseCaseNoRetry(tokenStatusUseCase, Unit, tokenStatusEvent, appExceptionFactory, null).execute()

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
        tokenStatusUseCase.dispose()
        validateTokenUseCase.dispose()
        registerPaymentUseCase.dispose()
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
