/*
 * Holds the state of the down payment screen: two use cases, the entered currency, amount and
 * request, and observable holders for the details, amount, fee and payment action.
 * PayDownCurrencyListener sets currency, and the screen reads the details use case, error factory
 * and navigator through the alias properties.
 */
package app.recharge.ui

import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.features.observe.BaseViewModel
import app.injection2.SessionExpiryHandler
import app.model.BillStateWithReference
import app.model.DepositTransaction
import app.recharge.DownpaymentTextUseCase
import app.recharge.RechargeRequestUseCase
import app.state.Resource
import app.state.SingleLiveEvent
import com.selnenia.alfa.features.recharge.PayRechargePaymentAction

class PayDownPaymentViewModel(
    val rechargeUseCase: DownpaymentTextUseCase,
    val conversionUseCase: RechargeRequestUseCase,
    val appExceptionFactory: AppExceptionFactory,
    val appNavigator: SessionExpiryHandler
) : BaseViewModel() {

    /**
     * Stays empty until a currency radio button is checked.
     */
    var currency: String = ""
    var amount: Double = 0.0
    var request: DepositTransaction? = null

    val detailsLiveData = MutableLiveData<Resource<BillStateWithReference>>()

    val amountEvent = SingleLiveEvent<Double>()

    val feeEvent = SingleLiveEvent<Resource<String>>()

    val paymentActionEvent = SingleLiveEvent<Resource<PayRechargePaymentAction>>()

    /** The details use case, error factory and navigator under the names the screen reads. */
    val repository: DownpaymentTextUseCase get() = rechargeUseCase
    val errorHandler: AppExceptionFactory get() = appExceptionFactory
    val loadingHandler: SessionExpiryHandler get() = appNavigator

    /**
     * Only the two use cases are disposed here when the view model is cleared.
     */
    override fun onCleared() {
        rechargeUseCase.dispose()
        conversionUseCase.dispose()
    }
}
