/*
 * View model for the credit transfer flow. It holds the amount, receiver-lookup and submit use
 * cases and the exception factory and session handler. Each of these is also reachable under one
 * or more alias getters. It keeps the last offered amounts state for the submit step and exposes
 * three event streams: transfer state, a pair of field strings and a message. On clear, it
 * disposes all three use cases.
 */
package app.recharge.ui

import app.exception.AppExceptionFactory
import app.features.observe.BaseViewModel
import app.injection2.SessionExpiryHandler
import app.recharge.AccountLookupUseCase
import app.recharge.SubmitDetailsUseCase
import app.recharge.TransferAmountLabelUseCase
import app.state.Resource
import app.state.SingleLiveEvent
import com.selnenia.alfa.features.recharge.CreditTransferState
import javax.inject.Inject

class CreditTransferViewModel @Inject constructor(
    private val getAmountUseCase: TransferAmountLabelUseCase,
    private val getReceiverUseCase: AccountLookupUseCase,
    private val sendMoneyUseCase: SubmitDetailsUseCase,
    val appExceptionFactory: AppExceptionFactory,
    val appNavigator: SessionExpiryHandler
) : BaseViewModel() {



    /**
     * transferAmountsUseCase and recordLoader return the same getAmountUseCase instance, so
     * disposing through either alias affects both.
     */
    val transferAmountsUseCase get() = getAmountUseCase
    val recordLoader get() = getAmountUseCase
    val accountLookupUseCase get() = getReceiverUseCase
    val exceptionFactory get() = appExceptionFactory
    /**
     * scheduler and navigator both return appNavigator; neither is a separate object.
     */
    val scheduler get() = appNavigator
    val navigator get() = appNavigator
    val creditTransferUseCase get() = sendMoneyUseCase

    /** The amounts last offered, kept for the submit step. */
    var amounts: CreditTransferState? = null
        private set

    /**
     * This is the only way to change amounts from outside. Until it is called, amounts stays null,
     * so the submit step must cope with a missing state.
     */
    fun onAmountsLoaded(state: CreditTransferState) {
        amounts = state
    }

    private val _stateLiveData = SingleLiveEvent<Resource<CreditTransferState>>()
    val stateLiveData: SingleLiveEvent<Resource<CreditTransferState>>
        get() = _stateLiveData

    /**
     * The pair carries two strings whose roles are fixed by whoever posts to this stream.
     */
    private val _fieldsLiveData = SingleLiveEvent<Resource<Pair<String, String>>>()
    val fieldsLiveData: SingleLiveEvent<Resource<Pair<String, String>>>
        get() = _fieldsLiveData

    private val _messageLiveData = SingleLiveEvent<Resource<String>>()
    val messageLiveData: SingleLiveEvent<Resource<String>>
        get() = _messageLiveData


    /**
     * Disposes each use case once when the view model is cleared, so no use case outlives it.
     */
    override fun onCleared() {
        getAmountUseCase.dispose()
        getReceiverUseCase.dispose()
        sendMoneyUseCase.dispose()
    }

}
