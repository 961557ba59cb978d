package com.selnenia.alfa.features.vpnadmin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.VPNFleet
import java.io.Serializable

/** Directions from a fleet line's details. */
object ManageMyFleetDetailsFragmentDirections {

    /** To the edit form of [vpnFleet], under the same "vpnFleet" key the details read. */
    fun actionManageMyFleetDetailsFragmentToEditMyFleetFragment(vpnFleet: VPNFleet): NavDirections = object : NavDirections {
        override val actionId: Int get() = R.id.action_manageMyFleetDetailsFragment_to_editMyFleetFragment

        override val arguments: Bundle get() = Bundle().also {
            if (vpnFleet is Parcelable) it.putParcelable("vpnFleet", vpnFleet)
            else it.putSerializable("vpnFleet", vpnFleet as Serializable)
        }
    }
}
