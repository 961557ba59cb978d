/*
 * Rebuilds the payment web view screen's arguments from a navigation Bundle. customUrl is optional
 * and stays null when its key is absent, while action is required and must be non-null, or an
 * exception is thrown.
 */
package com.selnenia.alfa.features.recharge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PaymentWebViewFragmentArgs(
    val action: PayRechargePaymentAction,
    val customUrl: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentWebViewFragmentArgs {
            // The class loader is set before reading so a Parcelable or Serializable action can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(PaymentWebViewFragmentArgs::class.java.classLoader)
            var customUrl: String? = null
            if (bundle.containsKey("customUrl")) {
                customUrl = bundle.getString("customUrl")
            }
            if (bundle.containsKey("action")) {
                // The check is on the declared type, so for a given build it either always passes
                // or always throws. A stored value of another type fails the cast below with
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(PayRechargePaymentAction::class.java) || Serializable::class.java.isAssignableFrom(
                        PayRechargePaymentAction::class.java
                    )
                ) {
                    val action = bundle.get("action") as PayRechargePaymentAction?
                    if (action == null) {
                        throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
                    }
                    return PaymentWebViewFragmentArgs(action, customUrl)
                }
                throw UnsupportedOperationException(PayRechargePaymentAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
        }
    }
}
