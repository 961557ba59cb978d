/*
 * Navigation directions from the categories screen to the services list, carrying the chosen
 * category and an optional option string.
 */
package app.alfa.lambdas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.ShopServiceCategory
import java.io.Serializable

class ShopServicesCategoriesToListArgs(val category: ShopServiceCategory, val option: String?) : NavDirections {

  override val actionId: Int get() = R.id.action_shopServicesCategoriesFragment_to_shopServicesListFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    // The category is stored as Parcelable if its class implements that, otherwise as
    // Serializable. A class with neither makes reading arguments throw
    // UnsupportedOperationException. Parcelable is checked first, so a class that implements both
    // is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ShopServiceCategory::class.java)) {
      result.putParcelable("category", this.category as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ShopServiceCategory::class.java)) {
      result.putSerializable("category", this.category as Serializable)
    } else {
      throw UnsupportedOperationException(ShopServiceCategory::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("option", this.option)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ShopServicesCategoriesToListArgs

    if (category != other.category) return false
    if (option != other.option) return false

    return true
  }

  /**
   * The hash mixes category and then option with factor 31, counting a null option as 0. It uses
   * the same two fields as equals.
   */
  override fun hashCode(): Int {
    var result = category.hashCode()
    result = 31 * result + (option?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ActionShopServicesCategoriesFragmentToShopServicesListFragment(category=$category, option=$option)"
  }
}
