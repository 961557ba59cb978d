/*
 * Typed navigation arguments for the credit transfer verification screen: the receiver and amount
 * strings, rebuilt from a Bundle by fromBundle. Both values are required, so a caller gets either
 * a complete pair or an exception.
 */
package app.recharge.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreditTransferVerificationFragmentArgs(val receiver: String, val amount: String) :
    NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditTransferVerificationFragmentArgs {
            // The bundle's class loader is set before any read, so that values in the bundle are
            // unpacked with this class's loader.
            bundle.classLoader = CreditTransferVerificationFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value fail with different
            // IllegalArgumentException messages; an empty string passes both checks and is
            // accepted.
            val receiver: String?
            if (bundle.containsKey("receiver")) {
                receiver = bundle.getString("receiver")
                if (receiver == null) {
                    throw IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"receiver\" is missing and does not have an android:defaultValue")
            }

            // Amount is checked only after receiver, so a bundle missing both keys reports the
            // receiver error first.
            val amount: String?
            if (bundle.containsKey("amount")) {
                amount = bundle.getString("amount")
                if (amount == null) {
                    throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }

            return CreditTransferVerificationFragmentArgs(receiver, amount)
        }
    }
}
