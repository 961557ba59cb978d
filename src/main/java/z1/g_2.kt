package z1

/** androidx.navigation.NavArgs. */
typealias g_2 = androidx.navigation.NavArgs
