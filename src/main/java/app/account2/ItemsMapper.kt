/*
 * Maps a recharge-history response to bill-history rows, one row per MSISDN recharge. A null
 * recharge list gives an empty list.
 */
package app.account2

import app.dto.RechargeHistoryDto
import app.model.BillHistoryItem

object ItemsMapper : Function1<RechargeHistoryDto, List<BillHistoryItem>> {

    override fun invoke(it: RechargeHistoryDto): List<BillHistoryItem> {
        return it.msisdnRecharges?.map {
            // The amount gets a dollar prefix, so a missing amount shows as "$-". A missing
            // timestamp becomes an empty string, and the third field is always null.
            BillHistoryItem(
                "$" + (it.amount ?: "-"),
                it.timeStamp ?: "",
                null
            )
        } ?: emptyList()
    }

}
