/*
 * Navigation action from the eSIM request form to the verification screen. It carries the token as
 * a string under the key verificationToken, the same key RequestESimVerificationArgs requires.
 */
package app.esim

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selnenia.alfa.R

class RequestESimToVerificationAction(val verificationToken: String) : NavDirections {

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each access.
            val result = Bundle()
            result.putString("verificationToken", this.verificationToken)
            return result
        }

    override val actionId: Int
        get() = R.id.action_RequestESIMFormFragment_to_requestESimVerificationFragment

    /**
     * Equality and the hash depend on the token alone, so two actions with the same token compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestESimToVerificationAction) return false

        if (verificationToken != other.verificationToken) return false

        return true
    }

    override fun hashCode(): Int {
        return verificationToken.hashCode()
    }

    override fun toString(): String {
        return "ActionRequestESIMFormFragmentToRequestESimVerificationFragment(" +
                "verificationToken=$verificationToken)"
    }
}
