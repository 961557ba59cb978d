package routing

import android.app.Activity
import androidx.navigation.NavController
import navigation.NavigationHelper

/** The controller of the activity's nav host view, also from onCreate (before the host's view is tagged). */
fun Activity.findNavController(viewId: Int): NavController = NavigationHelper.findNavController(this, viewId)
