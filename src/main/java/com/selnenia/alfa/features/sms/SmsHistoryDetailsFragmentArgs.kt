/*
 * Holds the single required sms argument for the SMS history details screen and rebuilds it from a
 * Bundle. fromBundle checks that the key is present, that SmsItemDTO is Parcelable or
 * Serializable, and that the stored value is non-null, and throws otherwise. Equality and hashing
 * depend only on sms.
 */
package com.selnenia.alfa.features.sms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selnenia.alfa.data.api.dto.SmsItemDTO
import java.io.Serializable

class SmsHistoryDetailsFragmentArgs(
    val sms: SmsItemDTO
) : NavArgs {
    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is SmsHistoryDetailsFragmentArgs) return false

        if (sms != other.sms) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sms.hashCode()
        return result
    }

    override fun toString(): String {
        return "SMSHistoryDetailsFragmentArgs(sms=$sms)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SmsHistoryDetailsFragmentArgs {
            // The bundle's class loader is set to this class's loader before reading, so a
            // parcelled SmsItemDTO can be unmarshalled.
            bundle.setClassLoader(SmsHistoryDetailsFragmentArgs::class.java.classLoader)
            val __sms : SmsItemDTO?
            if (bundle.containsKey("sms")) {
                // The type is checked before the cast. If SmsItemDTO is neither Parcelable nor
                // Serializable, the read is rejected with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SmsItemDTO::class.java) ||
                        Serializable::class.java.isAssignableFrom(SmsItemDTO::class.java)) {
                    __sms = bundle.get("sms") as SmsItemDTO?
                } else {
                    throw UnsupportedOperationException(SmsItemDTO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__sms == null) {
                    throw IllegalArgumentException("Argument \"sms\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sms\" is missing and does not have an android:defaultValue")
            }
            return SmsHistoryDetailsFragmentArgs(__sms)
        }
    }
}
