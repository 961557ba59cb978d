/*
 * Carries the two required screen arguments, phone number and currency, with value equality. It
 * rebuilds them from a Bundle and rejects a bundle where either key is missing or holds null.
 */
package com.selnenia.alfa.features.recharge

import android.os.Bundle
import androidx.navigation.NavArgs as ScreenArgs

class CreditCardPayRechargeDetailsArgs(
    public val phoneNumber: String,
    public val currency: String
) : ScreenArgs {
    public override fun equals(other: Any?): Boolean {
        if(this === other) return true
        // An exact class match is required, so a subclass instance never equals this one.
        if(other == null || this::class != other::class) return false
        other as CreditCardPayRechargeDetailsArgs
        if(this.phoneNumber != other.phoneNumber) return false
        if(this.currency != other.currency) return false
        return true
    }

    public override fun hashCode(): Int {
        // Combines both field hashes as 31 * phone + currency, so equal args hash alike; with
        // field hashes 1 and 2 the result is 33.
        var result = phoneNumber.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    public override fun toString(): String {
        return "CreditCardPayRechargeDetailsFragmentArgs(phoneNumber=${this.phoneNumber}, currency=${this.currency})"
    }

    public companion object {
        @JvmStatic()
        public fun fromBundle(bundle: Bundle): CreditCardPayRechargeDetailsArgs {
            // The class loader is set before any value is read, so the bundle unparcels with this
            // class's loader.
            bundle.setClassLoader(CreditCardPayRechargeDetailsArgs::class.java.classLoader)
            // A key that is present but holds null and a key that is absent fail with different
            // IllegalArgumentException messages. Neither case falls back to a default.
            val __androidxNavArgsPhoneNumber: String?
            if(bundle.containsKey("phoneNumber")) {
                __androidxNavArgsPhoneNumber = bundle.getString("phoneNumber")
                if(__androidxNavArgsPhoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            // Currency goes through the same two checks, and only after phoneNumber has passed
            // them.
            val __androidxNavArgsCurrency: String?
            if(bundle.containsKey("currency")) {
                __androidxNavArgsCurrency = bundle.getString("currency")
                if(__androidxNavArgsCurrency == null) {
                    throw IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currency\" is missing and does not have an android:defaultValue")
            }
            return CreditCardPayRechargeDetailsArgs(__androidxNavArgsPhoneNumber,
                __androidxNavArgsCurrency)
        }
    }
}
