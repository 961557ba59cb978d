/*
 * Loads billing history for the current session and picks the source by account kind. Prepaid
 * sessions fetch recharge history for the user's phone number and map it through ItemsMapper. All
 * other sessions fetch bills for the current number and map each bill to its number and date.
 */
package app.account2

import Gb.u_2
import usecase.UseCase
import app.model.BillHistoryItem
import app.network.ServiceApi
import repository.SettingsStore
import api.request2.MsisdnResultCountRequest
import api.request2.ResultCountRequest
import tb.d_2

class PaymentMethodUseCase constructor(
    private val api: ServiceApi,
    val session: SettingsStore
) : UseCase<Unit, List<BillHistoryItem>>() {

    /**
     * Passed as the first argument to both request types.
     */
    private val type = 3

    override fun invoke(params: Unit): d_2<List<BillHistoryItem>> {
        // The match is exact and case-sensitive. Any other stored value, null included, takes the
        // bills path.
        val isPrepaid = session.getDeviceId() == "Prepaid"

        return if (isPrepaid) {
            // A missing user or phone number sends an empty msisdn instead of failing.
            val msisdn = session.getUser2()?.phoneNumber ?: ""
            u_2(api.getRechargeHistory(MsisdnResultCountRequest(type, session.getSessionKey(), msisdn))) { ItemsMapper(it) }
        } else {
            u_2(api.getBills(ResultCountRequest(type, session.getSessionKey(), session.getCurrentNumber() ?: ""))) { bills ->
                bills.map { BillHistoryItem(it.getBillNumber().orEmpty(), it.billDate ?: "" )}
            }
        }

    }

}
