/*
 * Loads bills and bill details and starts payments for a phone number. loadBills posts the fetched
 * items to billsLiveData. loadBillDetails asks payBillUseCase for the selected bill in a currency
 * and posts the item with its two texts to billDetailsLiveData. payRechargeUseCase submits a
 * payment whose result RechargeActionCallback reports. Each load posts a loading resource first,
 * and each error resource carries a lambda that repeats the same call with the same arguments.
 */
package app.recharge.ui

import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.BaseResultCallback
import app.injection2.SessionExpiryHandler
import app.model.PayRechargeItem
import app.recharge.BillUseCase
import app.recharge.RechargeRequest
import app.recharge.RechargeSubmitUseCase
import app.recharge.RechargeUseCase
import repository.SettingsStore
import app.state.Resource
import app.state.SingleLiveEvent
import app.support3.RepositoryUseCase
import com.selnenia.alfa.exception.AppException
import com.selnenia.alfa.features.recharge.PayRechargePaymentAction
import com.selnenia.alfa.features.recharge.RechargeActionCallback

class PayMyBillViewModel(
    private val fetchBillsUseCase: BillUseCase,
    private val payBillUseCase: RechargeUseCase,
    private val billDetailsUseCase: RechargeSubmitUseCase,
    repositoryUseCase: RepositoryUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: SettingsStore
) : AppViewModel(repositoryUseCase, appExceptionFactory, appNavigator, session) {

    var lastCurrency: String? = null
    /**
     * The selected bill; loadBillDetails falls back to the shared defaultBill when this is null.
     */
    var bill: PayRechargeItem? = null

    val billsLiveData = androidx.lifecycle.y_2<Resource<List<PayRechargeItem>>>()

    /**
     * Holds the item together with numberRechargeText and disclaimerText, taken from the
     * RechargeRequest result.
     */
    val billDetailsLiveData = androidx.lifecycle.y_2<Resource<Triple<PayRechargeItem, String, String>>>()

    val paymentActionEvent = SingleLiveEvent<Resource<PayRechargePaymentAction>>()

    override fun onCleared() {
        super.onCleared()
        fetchBillsUseCase.dispose()
        billDetailsUseCase.dispose()
        payBillUseCase.dispose()
    }

    fun loadBills(phoneNumber: String) {
        billsLiveData.j(Resource.loading())
        fetchBillsUseCase.execute(BillUseCase.BillParams(phoneNumber), object : BaseResultCallback<Any>(appExceptionFactory) {

            override fun onSuccess(result: Any) {
                @Suppress("UNCHECKED_CAST")
                billsLiveData.j(Resource.success(result as List<PayRechargeItem>))
            }

            override fun onError(error: AppException) {
                billsLiveData.j(Resource.error(error.message, { loadBills(phoneNumber) }))
            }
        })
    }

    fun loadBillDetails(phoneNumber: String, currency: String) {
        payBillUseCase.dispose()
        billDetailsLiveData.j(Resource.loading())
        // The option comes from bill alone, so when bill is null it stays null even though
        // defaultBill supplies the item.
        val option = bill?.option
        // Throws NullPointerException before any request is made when both bill and defaultBill
        // are null.
        payBillUseCase.execute(
            RechargeUseCase.RechargeParams(bill ?: defaultBill!!, phoneNumber, option, currency),
            object : BaseResultCallback<Any>(appExceptionFactory) {
                override fun onSuccess(result: Any) {
                    lastCurrency = ""
                    // A result that is not a RechargeRequest, or one with a null item, throws
                    // inside onSuccess.
                    with(result as RechargeRequest) {
                        billDetailsLiveData.j(
                            Resource.success(
                                Triple(
                                    item!!, numberRechargeText, disclaimerText
                                )
                            )
                        )
                    }
                }

                override fun onError(error: AppException) {
                    billDetailsLiveData.j(Resource.error(error.message, { loadBillDetails(phoneNumber, currency) }))
                }
            }
        )
    }

    /** Starts the online payment of item; RechargeActionCallback posts the payment action. */
    fun payRechargeUseCase(item: PayRechargeItem, currency: String, phoneNumber: String?) {
        paymentActionEvent.setValue(Resource.loading())
        // The callback receives this view model along with the currency, item and phone number.
        billDetailsUseCase.execute(
            RechargeSubmitUseCase.SubmitParams(item, phoneNumber, currency, null),
            RechargeActionCallback(currency, item, this, phoneNumber, appExceptionFactory)
        )
    }

    companion object {
        /**
         * Shared by every instance through the companion object.
         */
        var defaultBill: PayRechargeItem? = null
    }
}
