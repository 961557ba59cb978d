/*
 * Navigation listener that shows the given text view and clears the action bar title only on the
 * plans bundles destination, and hides the view on any other destination.
 */
package app.plans

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.selnenia.alfa.R
import com.selnenia.alfa.features.plans.PlansBundlesActivity

class PlansBundlesVisibilityListener(
    private val view: TextView,
    private val activity: PlansBundlesActivity
) : NavController.OnDestinationChangedListener {


    /** Called on the destination changing */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) = when (destination.id) {
        R.id.plansBundlesFragment -> view.run {
            visibility = View.VISIBLE
            // The title is cleared here but is never set back when another destination is shown.
            activity.supportActionBar?.title = ""
        }
        else -> {
            view.visibility = View.GONE
        }
    }

}
