package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Runs [navigate] only while [currentId] is the current destination, so a second tap that comes
 * after the first one already left the screen does nothing.
 */
fun NavController.navigateSafe(currentId: Int, navigate: NavController.() -> Unit) {
    if (currentDestination?.id == currentId) navigate()
}

/** Navigates along [directions] only while [currentId] is the current destination. */
fun NavController.safeNavigate(currentId: Int, directions: NavDirections) =
    navigateSafe(currentId) { navigate(directions) }

/** Runs [action] on this controller only while [currentId] is the current destination. */
fun NavController.safeNavigate(currentId: Int, action: (NavController) -> Unit) =
    navigateSafe(currentId, action)
