/*
 * Adjusts system bar icon appearance on RootActivity whenever the navigation destination changes.
 */
package app.launch

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.injection2.setLightNavigationIcons
import app.injection2.setLightStatusIcons
import com.selnenia.alfa.R
import com.selnenia.alfa.features.launch.RootActivity

internal class NavDestinationListener(private val activity: RootActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Splash, filter services and questionnaire screens set status icons with false, and the
        // main screen with true. Every other destination only changes navigation icons, so its
        // status icons keep whatever the previous destination set.
        when (destination.id) {
            R.id.splashFragment, R.id.filterServicesFragment, R.id.serviceQuestionnaireFragment -> {
                activity.setLightStatusIcons(false)
            }

            R.id.mainFragment -> {
                activity.setLightStatusIcons(true)
            }

            else -> {
                activity.setLightNavigationIcons(false)
            }
        }
    }
}
