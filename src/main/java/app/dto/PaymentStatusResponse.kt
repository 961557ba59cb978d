/*
 * Reports a payment outcome as three nullable strings (bill balance, success code and message) and
 * defines value equality over all three.
 */
package app.dto

import w8.a_2
import w8.c_2

class PaymentStatusResponse {
    /**
     * The balance is kept as a String, so any arithmetic on it needs the caller to parse it first.
     */
    @c_2("BillBalance") @a_2 val billBalance: String? = null

    @c_2("SuccessCode") @a_2 val successCode: String? = null

    @c_2("Message") @a_2 val message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentStatusResponse) return false
        if (billBalance != other.billBalance) return false
        if (successCode != other.successCode) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = billBalance?.hashCode() ?: 0
        result = 31 * result + (successCode?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed label is PostpaidPayPaymentStatusResponseDTO rather than the class name,
        // which matters when searching logs.
        return "PostpaidPayPaymentStatusResponseDTO(billBalance=$billBalance, successCode=$successCode, message=$message)"
    }
}
