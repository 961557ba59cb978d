package z1

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavigatorState

/** androidx.navigation.NavBackStackEntry; b is its destination, a() its arguments. */
typealias j_2 = androidx.navigation.NavBackStackEntry

val j_2.b: NavDestination get() = destination

fun j_2.a(): Bundle? = arguments

/** NavDestination.addInDefaultArgs under its short name. */
fun NavDestination.b(args: Bundle?): Bundle? = addInDefaultArgs(args)

/** NavigatorState.createBackStackEntry under its short name. */
fun NavigatorState.a(destination: NavDestination, arguments: Bundle?): j_2 =
    createBackStackEntry(destination, arguments)
