package entity

/** One row of the account's consumption: a detail or one of its sub-details. */
data class VehicleDetails(
    val amount: Double,
    val label: String,
    val total: Double,
    val unit: String,
    val icon: String,
    val isSubDetail: Boolean
)
