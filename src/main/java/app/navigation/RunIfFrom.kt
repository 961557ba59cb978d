package app.navigation

import androidx.navigation.NavController

/**
 * Runs the action only while the given destination is the current one, so a second tap after the
 * screen has already moved on does nothing.
 */
fun NavController.runIfFrom(destinationId: Int, action: NavController.() -> Unit) {
    if (currentDestination?.id == destinationId) {
        action()
    }
}
