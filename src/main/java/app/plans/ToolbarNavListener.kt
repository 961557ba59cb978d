/*
 * Navigation listener shared by two screens and chosen by kind. For kind 0, owner is a
 * PlansActivity and view is a TextView shown only on the plan list. For any other kind, view must
 * be a MyServicesActivity and owner its Toolbar, whose icons and top margin change with the
 * destination. The casts are unchecked, so a wrong mix of view, owner and kind throws
 * ClassCastException on the first destination change.
 */
package app.plans

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.injection2.setLightNavigationIcons
import app.injection2.setLightStatusIcons
import com.selnenia.alfa.R
import com.selnenia.alfa.features.plans.PlansActivity
import com.selnenia.alfa.features.services.MyServicesActivity

class ToolbarNavListener(
    private val view: KeyEvent.Callback,
    private val owner: Any,
    private val kind: Int
) : NavController.OnDestinationChangedListener {


    /** Called on the destination changing */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        when (kind) {
            0 -> (owner as PlansActivity).run {
                when (destination.id) {
                    R.id.planListFragment -> {
                        (view as TextView).visibility = View.VISIBLE
                        // The title is cleared only on the plan list and left as it is elsewhere.
                        supportActionBar?.title = ""
                    }
                    else -> {
                        (view as TextView).visibility = View.GONE
                    }
                }
            }

            else -> (view as MyServicesActivity).run {
                when (destination.id) {
                    R.id.serviceListFragment -> {
                        (owner as Toolbar).apply {
                            // On the service list, the activity sets light status icons and gets
                            // the toolbar passed to applyTopMargin.
                            this@run.setLightStatusIcons(true)
                            this@run.applyTopMargin(this)
                        }
                    }
                    else -> {
                        (owner as Toolbar).apply {
                            this@run.setLightNavigationIcons(true)
                            // Other destinations set light navigation icons and reset the
                            // toolbar's top margin to zero; assigning layoutParams again makes the
                            // view apply the changed margin.
                            val params = layoutParams as ViewGroup.MarginLayoutParams
                            params.topMargin = 0
                            layoutParams = params
                        }
                    }
                }
            }
        }
    }


}
