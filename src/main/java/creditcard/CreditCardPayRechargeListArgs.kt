package creditcard

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the credit-card bills list: the number whose bills are listed (required). */
class CreditCardPayRechargeListArgs(val phoneNumber: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditCardPayRechargeListArgs {
            bundle.classLoader = CreditCardPayRechargeListArgs::class.java.classLoader
            val phoneNumber = bundle.getString("phoneNumber")
                ?: throw IllegalArgumentException("Required argument \"phoneNumber\" is missing or null")
            return CreditCardPayRechargeListArgs(phoneNumber)
        }
    }
}
