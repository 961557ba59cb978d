/*
 * Navigation directions that carry one VPNFleet under the key "vpnFleet" to the destination of a
 * fixed action id.
 */
package app.fleet

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.selnenia.alfa.data.entity.VPNFleet

import java.io.Serializable

class ManageMyFleetToDetailsArgs(
    val vpnFleet: VPNFleet
) : NavDirections {

    override val actionId: Int get() = 2131361903

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // A new Bundle is built on each read of arguments. VPNFleet is checked as Parcelable
        // first, then as Serializable, and a type that is neither throws
        // UnsupportedOperationException at that read.
        if (Parcelable::class.java.isAssignableFrom(VPNFleet::class.java)) {
            result.putParcelable("vpnFleet", this.vpnFleet as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VPNFleet::class.java)) {
            result.putSerializable("vpnFleet", this.vpnFleet as Serializable)
        } else {
            throw UnsupportedOperationException(VPNFleet::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Equality and hashCode depend only on vpnFleet, so two directions carrying equal fleets are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManageMyFleetToDetailsArgs) return false
        if (this.vpnFleet != other.vpnFleet) return false
        return true
    }

    override fun hashCode(): Int {
        return vpnFleet.hashCode()
    }

    override fun toString(): String {
        return "ActionManageMyFleetFragmentToManageMyFleetDetailsFragment(" +
                "vpnFleet=" + vpnFleet +
                ")"
    }
}
