package z1

/** androidx.navigation.NavDestination. */
typealias A_2 = androidx.navigation.NavDestination
