/*
 * Fetches the postpaid payment types of kind Down Payment for the stored session, keeps only items
 * whose isActive is true, and turns them into DepositTransaction values.
 */
package app.recharge

import api.request2.PaymentTypeRequest
import app.dto.CatalogItem
import app.injection2.ActionDispatcher
import app.model.DepositTransaction
import app.network.ServiceApi
import repository.SettingsStore
import usecase.UseCase

class DownPaymentTransactionsUseCase(

    private val api: ServiceApi,

    private val session: SettingsStore

) : UseCase<Unit, List<DepositTransaction>>() {

    @Suppress("UNCHECKED_CAST")
    override fun execute(params: Unit): tb.d_2<List<DepositTransaction>> {

        return (Gb.u_2(
            api.getPostpaidPaymentList(
                PaymentTypeRequest(session.getSessionKey(), "Down Payment")
            ),
            ActionDispatcher(4){ items: List<CatalogItem> ->
                items.filter { row->
                    row.isActive == true
                }.map {

                    // Unlike the deposit list, both the amount and the last flag are null here;
                    // the title and code fall back to empty strings when missing.
                    DepositTransaction(

                        if (session.getAppLanguage() == "ar") {
                            // Language code ar picks the Arabic title.
                            it.titleAr?: ""
                        } else {
                            it.title?: ""
                        },
                        it.code?:"",
                        it.minAmount,
                        it.maxAmount,
                        null,
                        null
                    )
                }
            }
        ) as tb.d_2<List<DepositTransaction>>)
    }
}
