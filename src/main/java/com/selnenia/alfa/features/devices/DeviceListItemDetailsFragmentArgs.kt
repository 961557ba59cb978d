/*
 * Typed holder for the single required DeviceItem argument under "deviceItem". fromBundle works in
 * a fixed order: it sets the class loader, checks that the key exists, verifies that DeviceItem is
 * Parcelable or Serializable, casts the value, then rejects null. Callers get either a non-null
 * item or an exception.
 */
package com.selnenia.alfa.features.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selnenia.alfa.data.entity.DeviceItem
import java.io.Serializable

data class DeviceListItemDetailsFragmentArgs(
	val deviceItem: DeviceItem
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): DeviceListItemDetailsFragmentArgs {
			bundle.setClassLoader(DeviceListItemDetailsFragmentArgs::class.java.classLoader)
			val __deviceItem : DeviceItem?
			if (bundle.containsKey("deviceItem")) {
				// This depends only on DeviceItem's declared type, never on what the bundle
				// actually holds.
				if (Parcelable::class.java.isAssignableFrom(DeviceItem::class.java) ||
						Serializable::class.java.isAssignableFrom(DeviceItem::class.java)) {
					__deviceItem = bundle.get("deviceItem") as DeviceItem?
				} else {
					throw UnsupportedOperationException(DeviceItem::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__deviceItem == null) {
					throw IllegalArgumentException("Argument \"deviceItem\" is marked as non-null but was passed a null value.")
				}
			} else {
				// With no default declared, an absent key is an error rather than a fallback
				// value.
				throw IllegalArgumentException("Required argument \"deviceItem\" is missing and does not have an android:defaultValue")
			}
			return DeviceListItemDetailsFragmentArgs(__deviceItem)
		}
	}
}
