/*
 * Launches the services activity for a selected fleet line once the line-permission check passes,
 * packing the number, user type and service alias into the intent extras.
 */
package com.selnenia.alfa.features.vpnadmin

import android.content.Intent
import com.selnenia.alfa.features.services.MyServicesActivity
import app.security.encrypt
import flow.FlowHelper
import kotlinx.coroutines.CoroutineScope
import app.model.FeatureFlags

object FleetServiceLaunchCoroutine {
    /**
     * Only a flags result equal to true counts as success; any other value fails the predicate.
     */
    object ResultSuccessPredicate : (FeatureFlags) -> Boolean {
        override fun invoke(flags: FeatureFlags): Boolean =
            flags.getB() == true
    }

    suspend fun CoroutineScope.launchFleetService(fragment: ManageMyFleetDetailsFragment) {
        // The alias is picked by an exact, case-sensitive match on the user type; any other value,
        // including null, gets the second alias.
        val serviceAlias =
            if (fragment.userType == "Postpaid") "Automated Renewal"
            else "ATORNW"
        FlowHelper.awaitState(fragment, fragment.getLinePermissionUseCase, ResultSuccessPredicate) {
            val activity = fragment.requireActivity()
            val phoneNumber = fragment.fleet.phoneNumber
            val userType = fragment.userType
            val encryptor = fragment.encryptor
            val intent = Intent(
                activity,
                MyServicesActivity::class.java
            ).apply {
                // When the phone number is null, the extra is stored as null instead of being
                // encrypted.
                putExtra(
                    "fleet_user",
                    phoneNumber?.encrypt(encryptor)
                )
                putExtra(
                    "fleet_user_type",
                    userType
                )
                putExtra(
                    "service_alias",
                    serviceAlias
                )
            }
            fragment.startActivity(intent)
        }
    }
}
