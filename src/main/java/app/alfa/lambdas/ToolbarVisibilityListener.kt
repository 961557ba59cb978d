/*
 * Reacts to each navigation change in ShopServicesActivity. On fleetListFragment the given
 * TextView becomes visible and setTitle is called on the result of activity.x(), which is skipped
 * when that result is null. On every other destination the view is set to GONE, so it takes no
 * layout space.
 */
package app.alfa.lambdas

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.selnenia.alfa.R
import com.selnenia.alfa.features.shop.ShopServicesActivity

class ToolbarVisibilityListener(
    val view: TextView,
    val activity: ShopServicesActivity
) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        when (destination.id) {
            R.id.fleetListFragment -> {
                view.visibility = View.VISIBLE
                activity.x()?.setTitle(
                    ""
                )
            }
            else -> {
                view.visibility = View.GONE

            }
        }
    }
}
