/*
 * Finds a NavController for an activity's view or a fragment, and checks a state condition.
 */
package Z4

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

/** androidx.navigation's Navigation / NavHostFragment finders and Hilt's Preconditions.checkState. */
object e_2 {
    /**
     * Throws IllegalStateException when the view with that id has no NavController.
     */
    @JvmStatic
    fun l(activity: Activity, viewId: Int): NavController = Navigation.findNavController(activity, viewId)

    /**
     * Searches the fragment and its parents for a NavHostFragment.
     */
    @JvmStatic
    fun m(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun i(expression: Boolean, errorMessage: String) {
        // A false expression throws IllegalStateException that carries the message.
        check(expression) { errorMessage }
    }
}
