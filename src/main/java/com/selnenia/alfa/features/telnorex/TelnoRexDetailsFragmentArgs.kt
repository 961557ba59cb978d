/*
 * Builds the details screen's navigation arguments from a Bundle: a required store and an optional
 * user location. `fromBundle` rejects a bundle with no "store" key or a null store. It also
 * rejects a Store or Location type that is neither Parcelable nor Serializable.
 */
package com.selnenia.alfa.features.telnorex

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selnenia.alfa.data.entity.Store
import java.io.Serializable

data class TelnoRexDetailsFragmentArgs(
    @JvmField
    val store: Store,
    @JvmField
    val userLocation: Location? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TelnoRexDetailsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before it reads Parcelable
            // values.
            bundle.setClassLoader(TelnoRexDetailsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("store")) {
                throw IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue")
            }
            // Checked at runtime against the Store class itself, so this throws whenever "store"
            // is read and Store implements neither interface.
            if (!Parcelable::class.java.isAssignableFrom(Store::class.java) &&
                !Serializable::class.java.isAssignableFrom(Store::class.java)
            ) {
                throw UnsupportedOperationException(
                    Store::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val store = bundle.get("store") as Store?
                ?: throw IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.")
            // An absent key and a key stored with a null value both leave this null.
            val userLocation: Location?
            if (bundle.containsKey("userLocation")) {
                if (!Parcelable::class.java.isAssignableFrom(Location::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Location::class.java)
                ) {
                    throw UnsupportedOperationException(
                        Location::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                userLocation = bundle.get("userLocation") as Location?
            } else {
                userLocation = null
            }
            return TelnoRexDetailsFragmentArgs(store, userLocation)
        }
    }
}
