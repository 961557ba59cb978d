/*
 * Saves state for a saved-state registry, and the type code chooses what is saved from the held
 * object. With type 0 it reads a navigation controller and writes five things into one bundle
 * under the navigation library's key names: navigator states, back stack, back stack id map, saved
 * back stacks and the deep-link flag. That bundle is created only when the first of these sections
 * has something to write. With type 1 it loops a static fragment-manager call on an activity and
 * then stops the activity's fragment lifecycle. Any other type returns b0 called on the held
 * object cast to w_2.
 */
package app.navstate

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.w_2
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import navigation.NavBackStackEntryState
import androidx.navigation.NavController
import navigation.NavControllerImpl
import androidx.navigation.Navigator as NavigatorBase
import androidx.savedstate.SavedStateRegistry

class NavControllerStateProvider(
    val type: Int,
    val state: Any
) : SavedStateRegistry.SavedStateProvider {
    /**
     * The object in state must match type, because each branch casts it directly and a mismatch
     * throws ClassCastException.
     */
    override fun saveState(): Bundle {
        when (type) {
            0 -> {
                val controller: NavController = state as NavControllerImpl

                val navigatorState = Bundle()
                val navigatorNames = ArrayList<String>()
                // toMap copies the navigator map before it is iterated. A navigator gets its name
                // listed and its bundle stored under that name only when its onSaveState returns
                // non-null.
                for ((key, value) in controller._navigatorProvider._navigators.toMap()) {
                    value as NavigatorBase
                    val savedState = value.onSaveState()
                    savedState?.let {
                        navigatorNames.add(key)
                        navigatorState.putBundle(key, it)
                    }
                }

                var navState: Bundle? = null

                // The list of names is stored inside navigatorState itself. navigatorState is
                // added to navState only when at least one navigator saved something.
                if (navigatorNames.isNotEmpty()) {
                    navState = Bundle()
                    navigatorState.putStringArrayList(
                        "android-support-nav:controller:navigatorState:names",
                        navigatorNames
                    )
                    navState.putBundle(
                        "android-support-nav:controller:navigatorState",
                        navigatorState
                    )
                }

                if (!controller.backQueue.isEmpty()) {
                    if (navState == null) navState = Bundle()
                    // Each entry is wrapped in a NavBackStackEntryState in the deque's iteration
                    // order, so element 0 of the array is the front of backQueue.
                    val backStack = arrayOfNulls<Parcelable?>(
                        controller.backQueue.size
                    )
                    var index = 0
                    for (backStackEntry in controller.backQueue) {
                        backStackEntry as NavBackStackEntry
                        backStack[index++] =
                            NavBackStackEntryState(backStackEntry)
                    }
                    navState.putParcelableArray(
                        "android-support-nav:controller:backStack",
                        backStack
                    )
                }

                if (!controller.backStackMap.isEmpty()) {
                    if (navState == null) navState = Bundle()
                    // Destination ids and back stack ids are filled into two parallel lists in the
                    // map's iteration order, so the id at position i belongs to the destination at
                    // position i. A null id stays in the list as a null element.
                    val backStackDestIds = IntArray(
                        controller.backStackMap.size
                    )
                    val backStackIds = ArrayList<String?>()
                    var index = 0
                    for ((destId, id) in controller.backStackMap) {
                        destId as Int
                        id as String?
                        backStackDestIds[index++] = destId
                        backStackIds.add(id)
                    }
                    navState.putIntArray(
                        "android-support-nav:controller:backStackDestIds",
                        backStackDestIds
                    )
                    navState.putStringArrayList(
                        "android-support-nav:controller:backStackIds",
                        backStackIds
                    )
                }

                if (!controller.backStackStates.isEmpty()) {
                    if (navState == null) navState = Bundle()
                    val backStackStates = java.util.ArrayList<String>()
                    // Each saved stack goes under the base key plus its name, for example a stack
                    // named home is stored under
                    // "android-support-nav:controller:backStackStates:home". The names list
                    // written after the loop tells a reader which of these keys exist.
                    for ((name, backStack) in controller.backStackStates) {
                        backStackStates.add(name)
                        val states = arrayOfNulls<Parcelable?>(
                            backStack.size
                        )
                        backStack.forEachIndexed { index, backStackEntryState ->
                            states[index] = backStackEntryState as NavBackStackEntryState
                        }
                        navState.putParcelableArray(
                            "android-support-nav:controller:backStackStates:" + name,
                            states
                        )
                    }
                    navState.putStringArrayList(
                        "android-support-nav:controller:backStackStates",
                        backStackStates
                    )
                }

                // The flag is written only when it is true, so a false flag leaves no key in the
                // bundle.
                if (controller.deepLinkHandled) {
                    if (navState == null) navState = Bundle()
                    navState.putBoolean(
                        "android-support-nav:controller:deepLinkHandled",
                        controller.deepLinkHandled
                    )
                }
                // When none of the five sections wrote anything, no bundle was created and the
                // shared Bundle.EMPTY is returned.
                return navState ?: Bundle.EMPTY
            }

            1 -> {
                val activity = state as FragmentActivity
                // Repeat the call on the fragment manager until it returns false
                while (FragmentActivity.v(activity.supportFragmentManager)) {
                }
                // This runs only after the loop above has returned false. A new empty Bundle is
                // returned here, not Bundle.EMPTY.
                activity.mFragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                return Bundle()
            }

            else -> {
                // Every type other than 0 or 1 reaches this branch, so for those types the held
                // object must be a w_2.
                return (state as w_2).b0()
            }
        }
    }
}
