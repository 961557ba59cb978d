/*
 * Carries the arguments for navigating from the services list to the service details screen.
 * arguments packs the five properties into a Bundle under fixed keys, and the destination must
 * read those keys with matching types. actionId supplies the navigation action. equals, hashCode
 * and toString all work over the same five properties.
 */
package app.services.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import com.selnenia.alfa.features.services.MyServiceAction
import java.io.Serializable

class ServiceDetailsNavAction(
    val service: AlfaServiceDTO?,
    val serviceInfoId: Long,
    val action: MyServiceAction,
    val serviceId: Long,
    val serviceAlias: String?,
) : NavDirections {
    /**
     * A new Bundle is built on every read, so callers can't change a shared instance.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        val __serviceInfoId = this@ServiceDetailsNavAction.serviceInfoId
        // The check is made against the declared class, not the value. A null service is still
        // stored, as a null entry under "service".
        if (Parcelable::class.java.isAssignableFrom(AlfaServiceDTO::class.java)) {
            result.putParcelable("service", service as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AlfaServiceDTO::class.java)) {
            result.putSerializable("service", service as Serializable?)
        } else {
            // Thrown whenever AlfaServiceDTO is neither Parcelable nor Serializable, even when
            // service itself is null.
            throw UnsupportedOperationException(AlfaServiceDTO::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("serviceInfoId", __serviceInfoId)
        // This branch has no else. If MyServiceAction is neither Parcelable nor Serializable, the
        // bundle carries no "action" key.
        if (Parcelable::class.java.isAssignableFrom(MyServiceAction::class.java)) {
            result.putParcelable("action", action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyServiceAction::class.java)) {
            result.putSerializable("action", action as Serializable)
        }
        val __serviceId = this@ServiceDetailsNavAction.serviceId
        result.putLong("serviceId", __serviceId)
        result.putString("serviceAlias", this@ServiceDetailsNavAction.serviceAlias)
        return result
    }

    override val actionId: Int get() = R.id.actionServicesFragmentToServiceDetailsFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes keeps equals symmetric when a subclass instance is
        // compared.
        if (other == null || this::class != other::class) return false
        other as ServiceDetailsNavAction
        if (service != other.service) return false
        if (serviceInfoId != other.serviceInfoId) return false
        if (action != other.action) return false
        if (serviceId != other.serviceId) return false
        if (serviceAlias != other.serviceAlias) return false
        return true
    }

    override fun hashCode(): Int {
        // A null service or alias adds 0 to the hash. This matches equals, which treats two nulls
        // as equal.
        var result = service?.hashCode() ?: 0
        result = 31 * result + serviceInfoId.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + serviceId.hashCode()
        result = 31 * result + (serviceAlias?.hashCode() ?: 0)
        return result
    }

    /**
     * The label uses the navigation action's name rather than the class name.
     */
    override fun toString(): String =
        "ActionServicesFragmentToServiceDetailsFragment(service=$service, serviceInfoId=$serviceInfoId, action=$action, serviceId=$serviceId, serviceAlias=$serviceAlias)"
}
