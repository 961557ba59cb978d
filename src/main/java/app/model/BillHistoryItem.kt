/*
 * Holds one bill-history row: its bill, date and an optional reference that defaults to null.
 */
package app.model

data class BillHistoryItem(
    val bill: String,
    val date: String,
    val reference: String? = null
)
