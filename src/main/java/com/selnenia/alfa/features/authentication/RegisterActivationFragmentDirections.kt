/*
 * Builds the two navigation actions out of the register-activation screen. The profile step
 * carries no arguments; the kyc step carries two booleans.
 */
package com.selnenia.alfa.features.authentication

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selnenia.alfa.R

class RegisterActivationFragmentDirections private constructor() {
    companion object {
        fun actionRegisterActivationFragmentToProfileInformationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_registerActivationFragment_to_profileInformationFragment)

        /**
         * The keys isVerifyMobile and hideDismiss must match the names the destination reads from
         * its arguments.
         */
        fun actionRegisterActivationFragmentToKycFragment(isVerifyMobile: Boolean, hideDismiss: Boolean): NavDirections =
            object : NavDirections {
                override val actionId = R.id.action_registerActivationFragment_to_kycFragment
                override val arguments = Bundle().apply {
                    putBoolean("isVerifyMobile", isVerifyMobile)
                    putBoolean("hideDismiss", hideDismiss)
                }
            }
    }
}
