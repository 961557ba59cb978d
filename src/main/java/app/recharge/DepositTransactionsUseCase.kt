/*
 * Fetches the postpaid payment types of kind Deposit for the stored session and turns each active
 * catalog item into a DepositTransaction.
 */
package app.recharge

import api.request2.PaymentTypeRequest
import app.dispatch.ForwardingListener
import app.dto.CatalogItem
import app.model.DepositTransaction
import app.network.ServiceApi
import repository.SettingsStore
import usecase.UseCase

class DepositTransactionsUseCase(

    private val api: ServiceApi,

    private val session: SettingsStore

) : UseCase<Unit, List<DepositTransaction>>() {

    @Suppress("UNCHECKED_CAST")
    override fun execute(params: Unit): tb.d_2<List<DepositTransaction>> {

        // Items whose isActive is false or null are dropped. The last flag is true for every code
        // except High_Consumption and Credit_Limit_Increase, so an item with a null code gets an
        // empty code string and a true flag.
        return (Gb.u_2(
            api.getPostpaidPaymentList(
                PaymentTypeRequest(session.getSessionKey(), "Deposit")
            ),
            ForwardingListener(26) { items: List<CatalogItem> ->
                items.filter { row ->
                    row.isActive == true
                }.map { item ->

                    DepositTransaction(

                        if (session.getAppLanguage() == "ar") {
                            // Uses the Arabic title when the app language is ar and the default
                            // title otherwise; a missing title becomes empty.
                            item.titleAr?: ""
                        } else {
                            item.title?: ""
                        },
                        item.code ?: "",

                        item.minAmount, item.maxAmount,

                        item.amount, item.code != "High_Consumption" &&
                                item.code != "Credit_Limit_Increase"
                    )
                }
            }
        ) as tb.d_2<List<DepositTransaction>>)
    }
}
