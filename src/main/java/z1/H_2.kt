package z1

/** androidx.navigation.NavOptions. */
typealias H_2 = androidx.navigation.NavOptions
