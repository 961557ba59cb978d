package app.model

/**
 * The bill of the pay-my-bill and pay-recharge screens: the payment status code and message,
 * the bill balance, its amount in LBP and in USD at the fetched rate, and the localized text shown
 * with it.
 */
class BillDetails(
    val statusCode: String?,
    val statusMessage: String?,
    val amount: String,
    val lbpAmount: String,
    val usdAmount: String,
    val description: String?
)
