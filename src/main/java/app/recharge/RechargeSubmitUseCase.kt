/*
 * Submits an online recharge for a plan item. It takes the session key and the user's email from
 * the store and picks the item price by currency. The request is sent with no mapping, so
 * subscribers get the raw response.
 */
package app.recharge

import usecase.UseCase
import app.model.PayRechargeItem
import app.network.ServiceApi
import api.request2.OnlineRechargeRequest
import repository.SettingsStore
import io.reactivex.Observable

class RechargeSubmitUseCase constructor(
    private val api: ServiceApi,
    private val session: SettingsStore
) : UseCase<RechargeSubmitUseCase.SubmitParams, Any>() {


    class SubmitParams(val item: PayRechargeItem, val number: String?, val currency: String?, text: String?)

    override fun c(params: SubmitParams): Observable<*> {

        val token = session.getSessionKey()

        /**
         * A missing user or email is sent as an empty string.
         */
        val uemail = session.getUser2()?.email ?: ""

        val item = params.item

        /**
         * Only the exact text "USD" selects the USD price; "usd", null or any other currency sends
         * the LBP price, and a null price is sent as null.
         */
        val amount = if (params.currency == "USD")
            item.priceUsdValue?.toPlainString()
        else item.priceLbpValue?.toPlainString()

        val details = OnlineRechargeRequest.Details(
            params.currency,
            params.number,
            item.scPlan,
            amount,
            item.scProfileId
        )

        return api.requestOnlineRecharge(OnlineRechargeRequest(token, uemail, details))
    }

}
