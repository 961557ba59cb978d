/*
 * Navigates from the fleet list fragment to the details screen, passing the chosen fleet as the
 * navigation argument when invoked.
 */
package com.selnenia.alfa.features.vpnadmin

import com.selnenia.alfa.data.entity.VPNFleet
import app.fleet.ManageMyFleetToDetailsArgs
import app.util.navController as navigationController

class FleetSelectedHandler(private val fragment: ManageMyFleetFragment) : (VPNFleet) -> Unit {
    override fun invoke(fleet: VPNFleet) {
        fragment.navigationController().navigate(ManageMyFleetToDetailsArgs(fleet))
    }
}
