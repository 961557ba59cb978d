/*
 * Holds one dashboard entry: its raw numeric value beside a preformatted string, an optional
 * maximum and unit, and extra-consumption details.
 */
package app.model

data class DashboardItem(
    val id: String,
    val type: String,
    val name: String,
    val value: Double,
    val formattedValue: String,
    val max: Double?,
    val unit: String?,
    val date: String?,
    val extraConsumption: Double?,
    val extraUnit: String?,
    val extraFee: String?,
    val autoRenewAvailable: Boolean,
    val isUseless: Boolean
)
