/*
 * Through DialogHelper.runIfFrom with the login destination, replaces the current destination with
 * the add/edit account screen, passing isFromAddAccount as false; if any step throws, it instead
 * restarts LoginActivity in a fresh task.
 */
package app.home.ui

import com.selnenia.alfa.R
import com.selnenia.alfa.features.authentication.LoginActivity
import com.selnenia.alfa.features.home.HomeFragment

class SetupUi8Coroutine(val fragment: HomeFragment) {
    suspend operator fun invoke(view: android.view.View) {
        helpers.DialogHelper.runIfFrom(navigation.NavigationHelper.findNavController(fragment), R.id.loginFragment) {
            try {
                val navController = navigation.NavigationHelper.findNavController(fragment)
                // A null current destination makes the !! below throw, which lands in the catch
                // and triggers the login restart.
                val currentDestinationId = navController.currentDestination?.id

                // Popping up to the current destination inclusively removes it from the back
                // stack, so Back from the account screen skips it.
                val navOptions = androidx.navigation.NavOptions.Builder()
                    .setPopUpTo(currentDestinationId!!, true)
                    .build()

                val args = android.os.Bundle().apply {
                    putBoolean("isFromAddAccount", false)
                }
                navigation.NavigationHelper.findNavController(fragment).navigate(R.id.addEditAccountFragment, args, navOptions)
            } catch (e: Exception) {
                // Navigation failed: restart the login flow in a fresh task
                if (fragment.activity != null) {
                    val activityIntent = LoginActivity.IntentBuilder.createIntent(fragment.requireActivity(), false)
                    activityIntent.flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
                    fragment.startActivity(activityIntent)
                }
            }
        }
    }
}
