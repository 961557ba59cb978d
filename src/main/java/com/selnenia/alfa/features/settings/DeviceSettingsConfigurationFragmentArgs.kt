/*
 * Rebuilds the one required navigation argument of the device settings configuration screen from a
 * Bundle. fromBundle reads the "deviceSettings" key and casts its value to
 * DeviceSettingsInputModel. It throws instead of returning an object when the key is missing, the
 * value is null, or the type is neither Parcelable nor Serializable.
 */
package com.selnenia.alfa.features.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class DeviceSettingsConfigurationFragmentArgs(val deviceSettings: DeviceSettingsInputModel) :
    NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceSettingsConfigurationFragmentArgs {
            // The class loader is set before any read so that a Parcelable value can be
            // unparcelled with this app's classes.
            bundle.classLoader = DeviceSettingsConfigurationFragmentArgs::class.java.classLoader
            val deviceSettings: DeviceSettingsInputModel?
            if (bundle.containsKey("deviceSettings")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceSettingsInputModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceSettingsInputModel::class.java)
                ) {
                    deviceSettings = bundle.get("deviceSettings") as DeviceSettingsInputModel?
                } else {
                    throw UnsupportedOperationException(
                        DeviceSettingsInputModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (deviceSettings == null) {
                    throw IllegalArgumentException("Argument \"deviceSettings\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceSettings\" is missing and does not have an android:defaultValue")
            }
            return DeviceSettingsConfigurationFragmentArgs(deviceSettings)
        }
    }

}
