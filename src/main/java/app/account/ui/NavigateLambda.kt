/*
 * A stateless action that opens the account profile destination from the given NavController.
 */
package app.account.ui

import androidx.navigation.NavController
import com.selnenia.alfa.R

object NavigateLambda : (NavController) -> Unit {
    override fun invoke(nav: NavController) {
        nav.navigate(R.id.nav_myaccount_to_myaccountsprofile, null)
    }
}
