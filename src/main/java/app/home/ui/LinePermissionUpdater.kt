/*
 * Fetches the line's permissions through the activity's use case and then shows or hides the usage
 * and charging bottom-bar items to match. The bar itself is enabled at the end.
 */
package app.home.ui

import com.selnenia.alfa.R
import com.selnenia.alfa.features.home.MainActivity
import app.binding.ConstraintNavToolbarBinding

class LinePermissionUpdater(private val activity: MainActivity, private val binding: ConstraintNavToolbarBinding) {
    suspend operator fun invoke() {
        val permissions = activity.getLinePermissionUseCase.execute()
        binding.bottomNavigation.menu.run {
            findItem(R.id.usageFragment)?.let {
                // A null flag counts as false, so the item is both disabled and hidden.
                it.isEnabled = permissions.usageEnabled == true
                it.isVisible = permissions.usageEnabled == true
            }
            findItem(R.id.chargingFragment)?.let {
                it.isEnabled = permissions.chargingEnabled == true
                it.isVisible = permissions.chargingEnabled == true
            }
        }
        // This line is reached only after execute returns. If execute throws, the bar's enabled
        // state is left as it was.
        binding.bottomNavigation.isEnabled = true
    }
}
