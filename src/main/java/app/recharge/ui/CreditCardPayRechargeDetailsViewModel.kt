/*
 * Holds the state of the credit card recharge details screen: four use cases, the chosen currency
 * and two observable holders that the screen watches. fetchExchangeRate hands its work to a
 * DeferredNavigationAction built with this view model. RateConversionCallback reads currency,
 * conversionUseCase and the error factory and navigator from here, and posts its failures to
 * paymentActionEvent.
 */
package app.recharge.ui

import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.features.observe.BaseViewModel
import app.injection2.SessionExpiryHandler
import app.model.BillState
import app.navigation.DeferredNavigationAction
import app.recharge.BalanceUseCase
import app.recharge.RechargeEligibilityUseCase
import app.recharge.RechargeOptionsUseCase
import app.recharge.RechargeRequestUseCase
import app.state.Resource
import app.state.SingleLiveEvent
import com.selnenia.alfa.features.recharge.PayRechargePaymentAction

/**
 * ViewModel class for Credit Card Pay Recharge Details
 */
class CreditCardPayRechargeDetailsViewModel(
    val rateUseCase: RechargeEligibilityUseCase,
    val paymentUseCase: RechargeOptionsUseCase,
    val validationUseCase: BalanceUseCase,
    val conversionUseCase: RechargeRequestUseCase,
    val appExceptionFactory: AppExceptionFactory,
    val appNavigator: SessionExpiryHandler
) : BaseViewModel() {

    /**
     * RateConversionCallback passes the amount through unchanged only when this equals "USD"; the
     * empty default, like any other value, gets multiplied by the rate.
     */
    var currency: String = ""

    val exchangeRateLiveData = MutableLiveData<Resource<BillState>>()

    val paymentActionEvent = SingleLiveEvent<Resource<PayRechargePaymentAction>>()

    /** Loads the payment status and the saved cards into exchangeRateLiveData (retry runs it again). */
    fun fetchExchangeRate() {
        DeferredNavigationAction(3, this).invoke()
    }

    /**
     * Only the four use cases are disposed here when the view model is cleared.
     */
    override fun onCleared() {
        rateUseCase.dispose()
        paymentUseCase.dispose()
        validationUseCase.dispose()
        conversionUseCase.dispose()
    }
}
