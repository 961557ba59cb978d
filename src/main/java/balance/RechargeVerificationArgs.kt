package balance

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the recharge verification screen: the number to recharge and the amount, both
 * required Strings with no default values.
 */
data class RechargeVerificationArgs(val number: String, val amount: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RechargeVerificationArgs {
            bundle.classLoader = RechargeVerificationArgs::class.java.classLoader
            // A missing key and a key holding null both fail; number is checked before amount.
            val number = bundle.getString("number")
                ?: throw IllegalArgumentException("Required argument \"number\" is missing or null")
            val amount = bundle.getString("amount")
                ?: throw IllegalArgumentException("Required argument \"amount\" is missing or null")
            return RechargeVerificationArgs(number, amount)
        }
    }
}
