/*
 * Hands the home fragment's refreshHome call to DialogHelper.runIfFrom, paired with the fragment's
 * nav controller and the login destination id.
 */
package app.home.ui

import com.selnenia.alfa.R
import com.selnenia.alfa.features.home.HomeFragment

class SetupUi7Coroutine(val fragment: HomeFragment) {
    suspend operator fun invoke(view: android.view.View) {
        helpers.DialogHelper.runIfFrom(navigation.NavigationHelper.findNavController(fragment), R.id.loginFragment) {
            fragment.refreshHome()
        }
    }
}
