/*
 * Requests the PDF invoice for one bill cycle, sending the session key, the current number (empty
 * if none) and the caller's bill number and cycle date. WrapStringFunction then wraps the returned
 * invoice URL.
 */
package app.account2

import Gb.u_2
import usecase.UseCase
import app.data.mapping.ValueHolder
import app.network.ServiceApi
import repository.SettingsStore
import api.request2.BillCycleRequest
import tb.d_2

class RequestUseCase constructor(
    private val api: ServiceApi,
    private val session: SettingsStore
) : UseCase<RequestUseCase.Params, ValueHolder<String>>() {

    /**
     * Both fields may be null and go to BillCycleRequest unchanged.
     */
    class Params(val billNumber: String?, val cycleDate: String?)

    override fun invoke(params: Params): d_2<ValueHolder<String>> {
        return u_2(api.viewPdfInvoice(BillCycleRequest(session.getSessionKey(), session.getCurrentNumber() ?: "", params.billNumber, params.cycleDate))) { WrapStringFunction(it) }
    }

}
