package navigation

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.navigation.NavController

/** Lets the activity hosting this nav controller draw behind the system bars. */
fun NavController.enableEdgeToEdge(activity: Activity) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
}
