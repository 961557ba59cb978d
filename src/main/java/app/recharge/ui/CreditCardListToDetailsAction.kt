/*
 * Navigation directions from the credit card list to the details screen, carrying a phone number
 * and a currency. Each read of arguments builds a new Bundle under the keys "phoneNumber" and
 * "currency", and equality compares both values.
 */
package app.recharge.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selnenia.alfa.R

data class CreditCardListToDetailsAction(
    private val phoneNumber: String,
    private val currency: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.actionCreditCardListFragmentToCreditCardPayRechargeDetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("phoneNumber", phoneNumber)
            result.putString("currency", currency)
            return result
        }

    override fun toString(): String =
        "ActionCreditCardListFragmentToCreditCardPayRechargeDetailsFragment(phoneNumber=$phoneNumber, currency=$currency)"
}
