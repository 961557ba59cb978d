package app.alfa.lambdas

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selnenia.alfa.R

/** Navigation actions out of ShopSectionFragment, as Safe Args would generate them. */
object ShopSectionFragmentDirections {

    /** To the plans/bundles list for the chosen line option ("Postpaid" or "Prepaid"). */
    fun actionShopSectionFragmentToPlansBundle(option: String): NavDirections =
        ToPlansBundle(option)

    /** To the shop services; lineType is set on the returned action before navigating. */
    fun actionShopSectionFragmentToShopServicesFragment() = ToShopServices()

    data class ToPlansBundle(val option: String) : NavDirections {
        override val actionId: Int get() = R.id.action_shopSectionFragment_to_plansBundle
        override val arguments: Bundle get() = Bundle().apply { putString("option", option) }
    }

    data class ToShopServices(var lineType: String? = null) : NavDirections {
        override val actionId: Int get() = R.id.action_shopSectionFragment_to_shopServicesFragment
        override val arguments: Bundle get() = Bundle().apply { putString("lineType", lineType) }
    }
}
