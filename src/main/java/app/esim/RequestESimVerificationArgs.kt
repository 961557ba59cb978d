/*
 * Reads the verification screen's required token from its argument bundle. An absent key or a null
 * value throws IllegalArgumentException. Equality, hashing and the text form all follow the token
 * alone.
 */
package app.esim

import android.os.Bundle
import androidx.navigation.NavArgs

class RequestESimVerificationArgs(val verificationToken: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestESimVerificationArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = RequestESimVerificationArgs::class.java.classLoader
            // Presence is checked apart from null. A key mapped to null passes here and fails on
            // the next check.
            if (!bundle.containsKey("verificationToken")) {
                throw IllegalArgumentException("Required argument \"verificationToken\" is missing and does not have an android:defaultValue")
            }
            // getString can return null. The elvis turns that into an error rather than letting a
            // null token through.
            val verificationToken = bundle.getString("verificationToken")
                ?: throw IllegalArgumentException("Argument \"verificationToken\" is marked as non-null but was passed a null value.")
            return RequestESimVerificationArgs(
                verificationToken
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestESimVerificationArgs) return false

        if (verificationToken != other.verificationToken) return false

        return true
    }

    override fun hashCode(): Int {
        return verificationToken.hashCode()
    }

    override fun toString(): String {
        return "RequestESimVerificationFragmentArgs(" +
                "verificationToken=$verificationToken)"
    }
}
