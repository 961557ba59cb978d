/*
 * Reads the arguments for the preferred number details screen from a navigation Bundle. The
 * "bundleInfo" key is required, but its value may be null. "needPin" defaults to true and
 * "preferredNumber" defaults to null, matching the constructor defaults. An empty Bundle throws at
 * the bundleInfo step, before the other keys are read.
 */
package com.selnenia.alfa.features.services

import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selnenia.alfa.data.entity.ServiceBundleInfo
import java.io.Serializable

data class ServicePreferredNumberDetailsFragmentArgs(
  val bundleInfo: ServiceBundleInfo?,
  val needPin: Boolean = true,
  val preferredNumber: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: android.os.Bundle): ServicePreferredNumberDetailsFragmentArgs {
      bundle.classLoader = ServicePreferredNumberDetailsFragmentArgs::class.java.classLoader
      val __bundleInfo : ServiceBundleInfo?
      if (bundle.containsKey("bundleInfo")) {
        if (Parcelable::class.java.isAssignableFrom(ServiceBundleInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ServiceBundleInfo::class.java)) {
          // A value of another type throws ClassCastException. A stored null is kept as null.
          __bundleInfo = bundle.get("bundleInfo") as ServiceBundleInfo?
        } else {
          throw UnsupportedOperationException(ServiceBundleInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Only the key's presence is checked, so a Bundle that maps "bundleInfo" to null still
        // gets through.
        throw IllegalArgumentException("Required argument \"bundleInfo\" is missing and does not have an android:defaultValue")
      }
      val __needPin : Boolean
      if (bundle.containsKey("needPin")) {
        __needPin = bundle.getBoolean("needPin")
      } else {
        // With no "needPin" key, the pin step stays on. Callers have to store false explicitly to
        // turn it off.
        __needPin = true
      }
      val __preferredNumber : String?
      if (bundle.containsKey("preferredNumber")) {
        // A present key holding null and an absent key both give null.
        __preferredNumber = bundle.getString("preferredNumber")
      } else {
        __preferredNumber = null
      }
      return ServicePreferredNumberDetailsFragmentArgs(__bundleInfo, __needPin, __preferredNumber)
    }
  }
}
