package app.recharge.ui

import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.features.observe.BaseViewModel
import app.injection2.LiveDataUseCase
import app.injection2.SessionExpiryHandler
import app.model.StatementItem
import app.recharge.AccountStatementUseCase
import app.recharge.PrepaidNumberUseCase
import app.recharge.TransferUseCase
import app.state.Resource
import javax.inject.Inject

/**
 * Recharge of a prepaid number from the postpaid account, shared by the number and verification
 * steps: the number lookup (amounts), the PIN request and the transfer itself.
 */
class PrepaidNumberViewModel @Inject constructor(
    private val prepaidNumberUseCase: PrepaidNumberUseCase,
    val rechargeUseCase: AccountStatementUseCase,
    val postpaidpayRechargeVerification: TransferUseCase,
    val appExceptionFactory: AppExceptionFactory,
    val appNavigator: SessionExpiryHandler
) : BaseViewModel() {

    val exceptionFactory get() = appExceptionFactory
    val navigator get() = appNavigator

    /** The amounts the looked-up number can be recharged with. */
    val messageLiveData = MutableLiveData<Resource<List<StatementItem>>>()

    /** The PIN request's answer, handled once (back from the PIN step does not deliver it again): the number and the amount it was sent for. */
    val plansLiveData = app.state.SingleLiveEvent<Resource<Pair<String?, String?>>>()

    /** The transfer's outcome: its success, or the server's refusal with its message. */
    val doneLiveData = MutableLiveData<Resource<Unit>>()

    fun lookupNumber(number: String) {
        prepaidNumberUseCase.clear()
        LiveDataUseCase(
            prepaidNumberUseCase,
            PrepaidNumberUseCase.PrepaidNumberParams(number),
            messageLiveData,
            appExceptionFactory,
            appNavigator
        ) { lookupNumber(number) }.execute()
    }

    override fun onCleared() {
        prepaidNumberUseCase.dispose()
        rechargeUseCase.dispose()
        postpaidpayRechargeVerification.dispose()
    }
}
