package z1

/** androidx.navigation.NavOptionsBuilder. */
typealias I_2 = androidx.navigation.NavOptionsBuilder
