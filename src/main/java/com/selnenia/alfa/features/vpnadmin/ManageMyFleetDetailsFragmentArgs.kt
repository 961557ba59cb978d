/*
 * Rebuilds the fleet-details arguments from a navigation bundle, throwing when the fleet entry is
 * absent or null.
 */
package com.selnenia.alfa.features.vpnadmin

import android.os.Bundle
import android.os.Parcelable
import com.selnenia.alfa.data.entity.VPNFleet
import androidx.navigation.NavArgs
import java.io.Serializable

data class ManageMyFleetDetailsFragmentArgs(val vpnFleet: VPNFleet) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ManageMyFleetDetailsFragmentArgs {
      // The class loader is set before reading so the bundle can unmarshal the parcelled fleet
      // object.
      bundle.classLoader = ManageMyFleetDetailsFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("vpnFleet")) {
        throw IllegalArgumentException("Required argument \"vpnFleet\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(VPNFleet::class.java) &&
          !Serializable::class.java.isAssignableFrom(VPNFleet::class.java)) {
        throw UnsupportedOperationException(VPNFleet::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Casting to a nullable type lets a key that is present but holds null reach the explicit
      // check below instead of failing the cast.
      val vpnFleet = bundle.get("vpnFleet") as VPNFleet?
      if (vpnFleet == null) {
        throw IllegalArgumentException("Argument \"vpnFleet\" is marked as non-null but was passed a null value.")
      }
      return ManageMyFleetDetailsFragmentArgs(vpnFleet)
    }
  }
}
