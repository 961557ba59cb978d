package app.recharge.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selnenia.alfa.R

/**
 * Navigation from the postpaid pay/recharge number screen to its verification; the keys are the
 * ones RechargeVerificationArgs reads.
 */
data class PostpaidToVerificationAction(
    private val number: String,
    private val amount: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.actionFromPostpaidPayRechargePhoneNumberFragmentToVerificationFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("number", number)
            result.putString("amount", amount)
            return result
        }
}
