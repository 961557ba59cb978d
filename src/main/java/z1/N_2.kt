package z1

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

/**
 * androidx.navigation.Navigator with its short-named members: c navigates to a destination with
 * arguments and options, b() is the navigator's state.
 */
abstract class N_2 : Navigator<NavDestination>() {
    fun c(destination: NavDestination, args: Bundle?, navOptions: H_2?): NavDestination? =
        navigate(destination, args, navOptions, null)

    fun b(): NavigatorState = state
}
