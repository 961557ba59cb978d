/*
 * Reads the required "bundles" array out of a navigation argument Bundle and wraps it in a typed
 * args object. Nothing here writes the array back into a Bundle.
 */
package com.selnenia.alfa.features.services

import androidx.navigation.NavArgs
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails

data class ServiceBundlesFragmentArgs(
  val bundles: Array<AlfaServiceDetails.Bundle>
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: android.os.Bundle): ServiceBundlesFragmentArgs {
      // The class loader is set before anything is read, so that the parcelable elements can be
      // turned back into app classes.
      bundle.classLoader = ServiceBundlesFragmentArgs::class.java.classLoader
      val __bundles : Array<AlfaServiceDetails.Bundle>?
      if (bundle.containsKey("bundles")) {
        val bundlesTemp = bundle.getParcelableArray("bundles")
        // Each element is cast one by one, and an element of another type throws
        // ClassCastException. A null array stays null and is rejected below.
        @Suppress("UNCHECKED_CAST")
        __bundles = bundlesTemp?.run { Array<AlfaServiceDetails.Bundle>(bundlesTemp.size){bundlesTemp[it] as
            AlfaServiceDetails.Bundle} }
      } else {
        throw IllegalArgumentException("Required argument \"bundles\" is missing and does not have an android:defaultValue")
      }
      // This is reached when the key is present but holds null, which differs from the missing-key
      // error above.
      if(__bundles==null) throw IllegalArgumentException("Argument \"bundles\" is marked as non-null but was passed a null value.")
      return ServiceBundlesFragmentArgs(__bundles)
    }
  }
}
