/*
 * Holds the activation screen's navigation arguments and rebuilds them from a Bundle. A key that
 * is absent falls back to the same default the constructor uses: false for the two flags and null
 * for pass and mobileNumber.
 */
package com.selnenia.alfa.features.authentication

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterActivationFragmentArgs(
    val isFromRegistration: Boolean = false,
    val isFromAddAccount: Boolean = false,
    val pass: String? = null,
    val mobileNumber: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterActivationFragmentArgs {
            bundle.setClassLoader(RegisterActivationFragmentArgs::class.java.classLoader)
            // Each key is checked before it is read, so a Bundle holding only mobileNumber gives
            // false, false, null and that number.
            val isFromRegistration =
                if (bundle.containsKey("isFromRegistration")) {
                    bundle.getBoolean("isFromRegistration")
                } else {
                    false
                }
            val isFromAddAccount = if (bundle.containsKey("isFromAddAccount")) bundle.getBoolean("isFromAddAccount") else false
            val pass = if (bundle.containsKey("pass")) bundle.getString("pass") else null
            val mobileNumber = if (bundle.containsKey("mobileNumber")) bundle.getString("mobileNumber") else null

            return RegisterActivationFragmentArgs(isFromRegistration, isFromAddAccount, pass, mobileNumber)
        }
    }
}
