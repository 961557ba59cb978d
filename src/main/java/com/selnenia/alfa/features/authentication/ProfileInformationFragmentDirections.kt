package com.selnenia.alfa.features.authentication

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selnenia.alfa.R

class ProfileInformationFragmentDirections private constructor() {
    companion object {
        /** The saved profile step (the event's value carries nothing) goes on to the terms of use. */
        fun actionProfileInformationFragmentToTermsOfUseFragment(@Suppress("UNUSED_PARAMETER") event: Any?): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileInformationFragment_to_termsOfUseFragment)
    }
}
