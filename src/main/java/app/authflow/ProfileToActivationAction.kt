/*
 * Carries the navigation action from the profile information screen to the activation screen with
 * its four arguments, packed into a Bundle under keys the destination reads by name.
 */
package app.authflow

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selnenia.alfa.R

data class ProfileToActivationAction(
    val isFromRegistration : Boolean = false,
    val isFromAddAccount : Boolean = false,
    val pass : String? = null,
    val mobileNumber : String? = null
) : NavDirections {
    override val actionId: Int = R.id.ActionProfileInformationFragmentToRegisterActivationFragment
    /**
     * A new Bundle is built on each read; a null pass or mobileNumber is stored as a null entry
     * under its key.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isFromRegistration", this.isFromRegistration)
            result.putBoolean("isFromAddAccount", this.isFromAddAccount)
            result.putString("pass", this.pass)
            result.putString("mobileNumber", this.mobileNumber)
            return result
        }

    override fun toString(): String =
        "ActionProfileInformationFragmentToRegisterActivationFragment(isFromRegistration=" + isFromRegistration +
            ", isFromAddAccount=" + isFromAddAccount + ", pass=" + pass + ", mobileNumber=" + mobileNumber + ")"
}
