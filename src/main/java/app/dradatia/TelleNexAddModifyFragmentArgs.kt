/*
 * Rebuilds the add/modify screen's arguments from a navigation bundle. Every key is optional: a
 * missing key leaves its field null, and a key present with a null value also yields null. The
 * bundle's class loader is set first, so stored values are deserialized with this class's loader.
 */
package app.dradatia

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal
import z1.g_2

/**
 * Navigation arguments of TelleNexAddModifyFragment.
 */
data class TelleNexAddModifyFragmentArgs(
    val number: String? = null,
    val sharedQuota: BigDecimal? = null,
    val serviceAlias: String? = null
) : g_2 {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TelleNexAddModifyFragmentArgs {
            bundle.setClassLoader(TelleNexAddModifyFragmentArgs::class.java.classLoader)
            var _number: String? = null
            if (bundle.containsKey("number")) {
                _number = bundle.getString("number")
            }
            var _sharedQuota: BigDecimal? = null
            if (bundle.containsKey("sharedQuota")) {
                when {
                    // BigDecimal is Serializable, so this branch reads the quota. A value of any
                    // other type under the key throws ClassCastException on the cast.
                    Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                        Serializable::class.java.isAssignableFrom(BigDecimal::class.java)
                    -> {
                        _sharedQuota = bundle.get("sharedQuota") as BigDecimal?
                    }
                    else -> throw UnsupportedOperationException(
                        "${BigDecimal::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            val _serviceAlias = if (bundle.containsKey("serviceAlias")) {
                bundle.getString("serviceAlias")
            } else {
                null
            }
            // For example, a bundle holding only "number" gives null for both sharedQuota and
            // serviceAlias.
            return TelleNexAddModifyFragmentArgs(
                number = _number,
                sharedQuota = _sharedQuota,
                serviceAlias = _serviceAlias
            )
        }
    }
}
