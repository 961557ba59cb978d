package helpers

import android.app.Activity
import androidx.navigation.NavController
import navigation.NavigationHelper
import timing.SpanUnit

/**
 * Static helpers the screens and dispatchers share: guarded navigation (a step runs only while
 * the controller is still on the expected destination, so a repeated tap cannot navigate twice),
 * up navigation for activities, and two value helpers.
 */
object DialogHelper {

    /** Runs block on the controller only while its current destination is destinationId. */
    @JvmStatic
    fun runIfFrom(navController: NavController, destinationId: Int, block: NavController.() -> Any?) {
        if (navController.currentDestination?.id == destinationId) {
            navController.block()
        }
    }

    @JvmStatic
    fun navigateSafely(navController: NavController, destinationId: Int, block: NavController.() -> Any?) =
        runIfFrom(navController, destinationId, block)

    @JvmStatic
    fun navigateWithOptions(navController: NavController, destinationId: Int, block: NavController.() -> Any?) =
        runIfFrom(navController, destinationId, block)

    @JvmStatic
    fun navigateWithResult(navController: NavController, destinationId: Int, block: NavController.() -> Any?) =
        runIfFrom(navController, destinationId, block)

    @JvmStatic
    fun navigateForResult(navController: NavController, destinationId: Int, block: NavController.() -> Any?) =
        runIfFrom(navController, destinationId, block)

    /** Up goes through the controller; with nothing left to go up to, the activity finishes. */
    @JvmStatic
    fun navigateUp(navController: NavController, activity: Activity) =
        NavigationHelper.navigateUp(navController, activity)

    @JvmStatic
    fun handleBack(navController: NavController, activity: Activity) = navigateUp(navController, activity)

    @JvmStatic
    fun showDialog(navController: NavController, activity: Activity) = navigateUp(navController, activity)

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** Converts value from sourceUnit to targetUnit, saturating like TimeUnit.convert. */
    @JvmStatic
    fun convertDuration(value: Long, sourceUnit: SpanUnit, targetUnit: SpanUnit): Long =
        targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
}
