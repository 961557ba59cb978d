/*
 * Navigation helpers for the services screens. When the view model is submitting, navigation also
 * pops the back stack up to and including servicesFragment, using NavOptionsLambda. Otherwise, and
 * also for a null view model, it navigates plainly.
 */
package app.services.ui

import androidx.fragment.app.Fragment
import com.selnenia.alfa.R
import com.onesignal.FragmentResultHelper
import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.navigate(serviceViewModel: ServicesViewModel?, directions: NavDirections) {
    if (serviceViewModel?.isSubmitting == true) {
        val navOptions = FragmentResultHelper.navOptions(NavOptionsLambda)
        this.navigate(directions.actionId, directions.arguments, navOptions)
    } else
        this.navigate(directions)
}

fun NavController.navigateUpOrFinish(fragment: Fragment) {
    // popBackStack returns false when servicesFragment is not on the back stack. In that case the
    // activity is finished instead, or nothing happens if the fragment has no activity.
    val result = popBackStack(R.id.servicesFragment, true)
    if (!result){
        fragment.activity?.finish()
    }
}

/** The same step in the plain-call form some screens use. */
@JvmName("navigateUpOrFinishFrom")
fun navigateUpOrFinish(navController: NavController, fragment: Fragment) = navController.navigateUpOrFinish(fragment)
