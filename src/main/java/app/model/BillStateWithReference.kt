/*
 * Carries the bill-to-pay value and deposit entries with an optional reference, and is open for
 * subclassing.
 */
package app.model

import ec.g_2

open class BillStateWithReference(
    val hasBillToPay: g_2<Boolean, Boolean>,
    val entries: List<DepositTransaction>,
    val reference: String?
)
