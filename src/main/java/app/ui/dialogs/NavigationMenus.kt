package app.ui.dialogs

import android.app.Activity
import androidx.navigation.NavController

/** Back within the graph: the previous screen, or at the graph's first screen [activity] closes. */
fun NavController.showMenu(activity: Activity) {
    if (!popBackStack()) activity.finish()
}
