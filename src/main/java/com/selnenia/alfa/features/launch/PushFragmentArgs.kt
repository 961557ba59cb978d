/*
 * Rebuilds a push screen's navigation arguments from a Bundle, requiring a non-null
 * NotificationData under the key "notificationData". fromBundle delegates to a private Factory,
 * which checks the argument is present, then that the type is Parcelable or Serializable, then
 * that the value is non-null, throwing at the first failed check.
 */
package com.selnenia.alfa.features.launch

import android.os.Bundle
import android.os.Parcelable
import bundles.BundleUtils
import com.selnenia.alfa.notification.NotificationData
import java.io.Serializable
import androidx.navigation.NavArgs

data class PushFragmentArgs(
    val notificationData: NotificationData,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PushFragmentArgs {
            return Factory().createFromBundle(bundle)
        }
    }

    private class Factory {
        fun createFromBundle(bundle: Bundle): PushFragmentArgs {
            if (!BundleUtils.containsArgument(bundle, "bundle", PushFragmentArgs::class.java, "notificationData")) {
                throw IllegalArgumentException("Required argument \"notificationData\" is missing and does not have an android:defaultValue")
            }
            // This tests the class, not the stored value, so if it fails, it fails for every
            // bundle.
            if (!Parcelable::class.java.isAssignableFrom(NotificationData::class.java) &&
                !Serializable::class.java.isAssignableFrom(NotificationData::class.java)
            ) {
                throw UnsupportedOperationException(NotificationData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The nullable cast lets a stored null reach the elvis branch; a value of another type
            // throws ClassCastException instead.
            @Suppress("DEPRECATION", "UNCHECKED_CAST") val notificationData =
                bundle.get("notificationData") as NotificationData?
                    ?: throw IllegalArgumentException("Argument \"notificationData\" is marked as non-null but was passed a null value.")
            return PushFragmentArgs(notificationData)
        }
    }
}
