/*
 * View model for paying the loaded bill. getBalance fills balanceLiveData through a
 * LiveDataUseCase. submitPayment then reads that bill, picks the amount in the currency named by
 * message, and starts a recharge request whose outcome returns through BalanceRechargeCallback.
 * submitPayment does nothing until a bill has been loaded. Both use cases are disposed when the
 * view model is cleared.
 */
package app.recharge.ui

import app.exception.AppExceptionFactory
import app.features.observe.BaseViewModel
import app.injection2.LiveDataUseCase
import app.injection2.SessionExpiryHandler
import app.model.BillDetails
import app.recharge.RechargeRequestUseCase
import app.recharge.ServiceLocalizationUseCase
import app.state.Resource
import app.state.SingleLiveEvent
import com.selnenia.alfa.features.recharge.PayRechargePaymentAction
import com.selnenia.alfa.features.recharge.BalanceRechargeCallback
import java.math.BigDecimal
import javax.inject.Inject
import repository.SettingsStore

class PayRechargeViewModel2 @Inject constructor(
    private val getLocalizedServicesAndPricesUseCase: ServiceLocalizationUseCase,
    private val rechargeRequestUseCase: RechargeRequestUseCase,
    private val appExceptionFactory: AppExceptionFactory,
    private val appNavigator: SessionExpiryHandler,
    private val session: SettingsStore
) : BaseViewModel() {



    private val _balanceLiveData = SingleLiveEvent<Resource<BillDetails>>()
    val balanceLiveData: SingleLiveEvent<Resource<BillDetails>>
        get() = _balanceLiveData

    private val _paymentLiveData = SingleLiveEvent<Resource<PayRechargePaymentAction>>()
    val paymentLiveData: SingleLiveEvent<Resource<PayRechargePaymentAction>>
        get() = _paymentLiveData

    /**
     * Only the exact text "USD" selects the dollar amount; the empty default and any other value
     * select lbpAmount.
     */
    var message: String = ""



    override fun onCleared() {
        getLocalizedServicesAndPricesUseCase.dispose()
        rechargeRequestUseCase.dispose()
    }

    /**
     * The user is read from the settings store on each call, so the retry choice reflects the
     * user's current state.
     */
    fun getBalance() {
        val user = session.getUser2()
        // An active user gets no retry action on failure
        val failureAction = if (user?.isActive == true) null else ::getBalance
        // The use case runs with a Unit parameter and publishes loading, success or error into
        // _balanceLiveData. On error, it passes failureAction as the retry.
        LiveDataUseCase(
            getLocalizedServicesAndPricesUseCase,
            Unit,
            _balanceLiveData,
            appExceptionFactory,
            appNavigator,
            failureAction
        ).execute()
    }

    /**
     * The confirmed payment of the loaded bill in the chosen currency ([message]), for the user's own line; the
     * payment reference reaches the screen, through BalanceRechargeCallback, as an invoice settlement.
     */
    fun submitPayment() {
        // With no loaded bill (no value yet or no data), it returns before posting anything, so
        // paymentLiveData stays unchanged.
        val bill = _balanceLiveData.value?.data ?: return
        // With message "USD", bill.amount is converted; with message "LBP" or "", bill.lbpAmount
        // is converted instead.
        val amount = BigDecimal(if (message == "USD") bill.amount else bill.lbpAmount)
        // Loading is posted before the request starts; the final state comes later through the
        // callback, which is given this view model.
        _paymentLiveData.value = Resource.loading()
        // Only the amount slot of RechargeParams is filled; the other two are passed as null.
        rechargeRequestUseCase.execute(
            RechargeRequestUseCase.RechargeParams(null, amount, null),
            BalanceRechargeCallback(this, appExceptionFactory, appNavigator)
        )
    }
}
