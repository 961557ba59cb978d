package routing

import android.app.Activity
import androidx.navigation.NavController

/**
 * Up inside the activity's nav host; when there is nothing left to pop, the activity closes.
 */
fun handleNavigateUp(navController: NavController, activity: Activity) {
    if (!navController.navigateUp()) {
        activity.finish()
    }
}
