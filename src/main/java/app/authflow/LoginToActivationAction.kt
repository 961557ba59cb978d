/*
 * Describes the navigation from the login screen to the activation screen. a packs the four
 * properties into a Bundle under keys equal to their names, and b returns actionId.
 */
package app.authflow

import android.os.Bundle
import com.selnenia.alfa.R
import z1.B_2

data class LoginToActivationAction(
        val isFromRegistration: Boolean = false,
        val isFromAddAccount: Boolean = false,
        val pass: String? = null,
        val mobileNumber: String? = null
) : B_2 {
    override val actionId = R.id.action_loginFragment_to_registerActivationFragment

    // navigation arguments
    override fun a(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromRegistration", isFromRegistration)
        result.putBoolean("isFromAddAccount", isFromAddAccount)
        // putString keeps null values, so the key is present even when pass or mobileNumber is
        // null, and the receiver reads null.
        result.putString("pass", pass)
        result.putString("mobileNumber", mobileNumber)
        return result
    }

    // navigation action id
    override fun b(): Int = actionId

    /**
     * Replaces the generated toString with the action's longer name; equals and hashCode stay the
     * data-class ones.
     */
    override fun toString(): String =
            "ActionLoginFragmentToRegisterActivationFragment(isFromRegistration=" + isFromRegistration +
                    ", isFromAddAccount=" + isFromAddAccount + ", pass=" + pass +
                    ", mobileNumber=" + mobileNumber + ")"

}
