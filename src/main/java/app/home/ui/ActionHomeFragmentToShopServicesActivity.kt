/*
 * Builds the navigation action from home to the shop services activity. Each read of arguments
 * writes the service id, title, link and line type into a new Bundle. hashCode and toString are
 * written out by hand.
 */
package app.home.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selnenia.alfa.R

@Suppress("ClassName")
public data class ActionHomeFragmentToShopServicesActivity(
    val serviceTitle: String? = null,
    val serviceLink: String? = null,
    val serviceId: Long = -1,
    val lineType: String? = null,
) : NavDirections {
  override val actionId: Int = R.id.action_home_fragment_to_shop_services_activity

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putLong("serviceId", this.serviceId)
      result.putString("serviceTitle", this.serviceTitle)
      result.putString("serviceLink", this.serviceLink)
      result.putString("lineType", this.lineType)
      return result
    }

  // serviceId leads here, ahead of the constructor order.
  override fun hashCode(): Int {
    // Each step multiplies by 31 and adds the next field's hash, using 0 for null. With the
    // defaults, -1 hashes as a Long to 0 and every string adds 0, so the result is 0.
    var result = serviceId.hashCode()
    result = result * 31 + (serviceTitle?.hashCode() ?: 0)
    result = result * 31 + (serviceLink?.hashCode() ?: 0)
    result = result * 31 + (lineType?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "ActionHomeFragmentToShopServicesActivity(serviceId=$serviceId, serviceTitle=$serviceTitle, serviceLink=$serviceLink, lineType=$lineType)"
}
