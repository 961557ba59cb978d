/*
 * Carries the arguments for the service details screen: an optional service object, two numeric
 * ids, an action and an alias. toBundle writes all five fields under their own names, and
 * fromBundle reads them back, so a round trip gives an equal object. Every argument is optional.
 * An absent key falls back to the same default the constructor uses, so an empty Bundle gives
 * service null, both ids -1, action NONE and alias null. Whether service and action go in as
 * Parcelable or Serializable is decided at runtime from the interfaces their classes implement.
 */
package com.selnenia.alfa.features.services

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import java.io.Serializable

data class ServiceDetailsFragmentArgs(
  val service: AlfaServiceDTO? = null,
  val serviceInfoId: Long = -1,
  val action: MyServiceAction = MyServiceAction.NONE,
  val serviceId: Long = -1,
  val serviceAlias: String? = null
) : NavArgs {
  /**
   * toBundle always puts every key, even when the value is null or a default. fromBundle therefore
   * sees each key as present and takes the stored value instead of a fallback.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): android.os.Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable. If AlfaServiceDTO implements neither, toBundle
    // throws even when service is null.
    if (Parcelable::class.java.isAssignableFrom(AlfaServiceDTO::class.java)) {
      result.putParcelable("service", this.service as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AlfaServiceDTO::class.java)) {
      result.putSerializable("service", this.service as Serializable?)
    } else {
      throw UnsupportedOperationException(AlfaServiceDTO::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putLong("serviceInfoId", this.serviceInfoId)
    // There is no else branch here, unlike for service. If MyServiceAction implements neither
    // interface, the "action" key is not written and fromBundle returns NONE.
    if (Parcelable::class.java.isAssignableFrom(MyServiceAction::class.java)) {
      result.putParcelable("action", this.action as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MyServiceAction::class.java)) {
      result.putSerializable("action", this.action as Serializable)
    }
    result.putLong("serviceId", this.serviceId)
    result.putString("serviceAlias", this.serviceAlias)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: android.os.Bundle): ServiceDetailsFragmentArgs {
      bundle.classLoader = ServiceDetailsFragmentArgs::class.java.classLoader
      val __service : AlfaServiceDTO?
      if (bundle.containsKey("service")) {
        if (Parcelable::class.java.isAssignableFrom(AlfaServiceDTO::class.java) ||
            Serializable::class.java.isAssignableFrom(AlfaServiceDTO::class.java)) {
          // A value of some other type under "service" throws ClassCastException. A stored null
          // gives null, which the nullable field allows.
          __service = bundle.get("service") as AlfaServiceDTO?
        } else {
          throw UnsupportedOperationException(AlfaServiceDTO::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __service = null
      }
      val __serviceInfoId : Long
      if (bundle.containsKey("serviceInfoId")) {
        __serviceInfoId = bundle.getLong("serviceInfoId")
      } else {
        // The -1 fallback matches the constructor default, so an absent key and the default value
        // read the same way.
        __serviceInfoId = -1L
      }
      val __action : MyServiceAction?
      if (bundle.containsKey("action")) {
        if (Parcelable::class.java.isAssignableFrom(MyServiceAction::class.java) ||
            Serializable::class.java.isAssignableFrom(MyServiceAction::class.java)) {
          // The key is present but may still hold null. That case throws, while an absent key
          // quietly becomes NONE.
          __action = bundle.get("action") as MyServiceAction?
          if(__action==null) throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(MyServiceAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __action = MyServiceAction.NONE
      }
      val __serviceId : Long
      if (bundle.containsKey("serviceId")) {
        __serviceId = bundle.getLong("serviceId")
      } else {
        __serviceId = -1L
      }
      val __serviceAlias : String?
      if (bundle.containsKey("serviceAlias")) {
        // A present key holding null gives null, the same result as an absent key.
        __serviceAlias = bundle.getString("serviceAlias")
      } else {
        __serviceAlias = null
      }
      return ServiceDetailsFragmentArgs(__service, __serviceInfoId, __action, __serviceId, __serviceAlias)
    }
  }
}
