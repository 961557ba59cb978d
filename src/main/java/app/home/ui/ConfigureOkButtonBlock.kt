package app.home.ui

import androidx.navigation.NavController
import com.selnenia.alfa.R

object ConfigureOkButtonBlock : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        // Stateless object shared by all callers. It navigates with no arguments or options.
        navController.navigate(R.id.homeToNotificationAccess, null, null)
    }
}
