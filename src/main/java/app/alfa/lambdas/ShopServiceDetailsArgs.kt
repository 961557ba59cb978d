/*
 * Navigation directions from the services list to the service details screen. actionId picks the
 * action, and arguments packs id, title and link into a new Bundle under those keys, with a null
 * title or link stored as null. equals and hashCode cover all three values, so equal directions
 * also hash alike.
 */
package app.alfa.lambdas

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selnenia.alfa.R

class ShopServiceDetailsArgs(val title: String?, val id: Long, val link: String?) : NavDirections {

  override val actionId: Int get() = R.id.action_shopServicesListFragment_to_shopServiceDetailsFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putLong("id", this.id)
    result.putString("title", this.title)
    result.putString("link", this.link)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ShopServiceDetailsArgs

    if (id != other.id) return false
    if (title != other.title) return false
    if (link != other.link) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (link?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ActionShopServicesListFragmentToShopServiceDetailsFragment(id=$id, title=$title, link=$link)"
  }
}
