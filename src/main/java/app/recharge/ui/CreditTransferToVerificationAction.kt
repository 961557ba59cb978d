/*
 * Navigation directions from the credit transfer screen to verification, carrying the receiver and
 * the amount as strings. Each read of arguments builds a new Bundle under the keys "receiver" and
 * "amount", and equality compares both values.
 */
package app.recharge.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selnenia.alfa.R

data class CreditTransferToVerificationAction(
    private val receiver: String,
    private val amount: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.actionCreditTransferFragmentToCreditTransferVerificationFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("receiver", receiver)
            result.putString("amount", amount)
            return result
        }

    override fun toString(): String =
        "ActionCreditTransferFragmentToCreditTransferVerificationFragment(receiver=$receiver, amount=$amount)"
}
