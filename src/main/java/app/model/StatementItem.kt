package app.model

/**
 * A source line of the postpaid-to-prepaid recharge spinner: the number to select ("not valid"
 * for the placeholder row), the text the spinner shows, and the account number sent with the
 * recharge.
 */
class StatementItem(val selectMsisdn: String, val text: String, val accountNumber: String?) {
    /** ArrayAdapter shows an item through toString. */
    override fun toString(): String = text
}
