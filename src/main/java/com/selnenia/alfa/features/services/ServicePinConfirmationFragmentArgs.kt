/*
 * Reads the pin confirmation screen's arguments from a navigation Bundle. The "bundleInfo" key
 * must be present, though its value may be null. "messageToShow" is optional and defaults to null.
 */
package com.selnenia.alfa.features.services

import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selnenia.alfa.data.entity.ServiceBundleInfo
import java.io.Serializable

data class ServicePinConfirmationFragmentArgs(
  val bundleInfo: ServiceBundleInfo?,
  val messageToShow: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: android.os.Bundle): ServicePinConfirmationFragmentArgs {
      // The class loader is set first so that a parcelable ServiceBundleInfo can be rebuilt from
      // the app's classes.
      bundle.classLoader = ServicePinConfirmationFragmentArgs::class.java.classLoader
      val __bundleInfo : ServiceBundleInfo?
      if (bundle.containsKey("bundleInfo")) {
        // This checks the class itself, not the stored value. If ServiceBundleInfo implements
        // neither interface, the call throws whenever the key is present.
        if (Parcelable::class.java.isAssignableFrom(ServiceBundleInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ServiceBundleInfo::class.java)) {
          __bundleInfo = bundle.get("bundleInfo") as ServiceBundleInfo?
        } else {
          throw UnsupportedOperationException(ServiceBundleInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The presence of the key is enforced, not a non-null value, because a stored null passes
        // through to the nullable field.
        throw IllegalArgumentException("Required argument \"bundleInfo\" is missing and does not have an android:defaultValue")
      }
      val __messageToShow : String?
      if (bundle.containsKey("messageToShow")) {
        // An absent key and a stored null both give null.
        __messageToShow = bundle.getString("messageToShow")
      } else {
        __messageToShow = null
      }
      return ServicePinConfirmationFragmentArgs(__bundleInfo, __messageToShow)
    }
  }
}
