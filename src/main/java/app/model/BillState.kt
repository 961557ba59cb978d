/*
 * Groups the bill-to-pay value with its list of deposit transactions.
 */
package app.model

import ec.g_2

class BillState(
    val hasBillToPay: g_2<Boolean, Boolean>,
    val entries: List<DepositTransaction>
)
