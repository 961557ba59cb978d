/*
 * Unpacks the required ShopDeviceCategory "device" argument from a Bundle for the device list
 * screen. fromBundle throws on a missing key, on a null value, or on a type that is neither
 * Parcelable nor Serializable. A successful call therefore always yields a non-null device.
 */
package com.selnenia.alfa.features.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selnenia.alfa.data.entity.ShopDeviceCategory
import java.io.Serializable

data class DeviceListActivityArgs(
	val device: ShopDeviceCategory
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): DeviceListActivityArgs {
			// Points unmarshalling at this class's loader so the entity class can be resolved.
			bundle.setClassLoader(DeviceListActivityArgs::class.java.classLoader)
			val __device : ShopDeviceCategory?
			if (bundle.containsKey("device")) {
				if (Parcelable::class.java.isAssignableFrom(ShopDeviceCategory::class.java) ||
						Serializable::class.java.isAssignableFrom(ShopDeviceCategory::class.java)) {
					// Bundle.get returns Any?, so a stored value of another type fails here with
					// ClassCastException.
					__device = bundle.get("device") as ShopDeviceCategory?
				} else {
					throw UnsupportedOperationException(ShopDeviceCategory::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// Present-but-null is an error because the holder's field is non-null.
				if (__device == null) {
					throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
			}
			return DeviceListActivityArgs(__device)
		}
	}
}
