/*
 * Passes DialogHelper.runIfFrom the fragment's nav controller, the login destination id and a
 * lambda that navigates along the login-to-ICMS action with no arguments.
 */
package app.home.ui

import com.selnenia.alfa.R
import com.selnenia.alfa.features.home.HomeFragment

class SetupUi9Coroutine(val fragment: HomeFragment) {
    suspend operator fun invoke(view: android.view.View) {
        helpers.DialogHelper.runIfFrom(navigation.NavigationHelper.findNavController(fragment), R.id.loginFragment) {
            navigate(R.id.action_loginFragment_to_icmsFragment, null, null)
        }
    }
}
