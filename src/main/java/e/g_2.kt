package e

/** androidx.activity.ComponentActivity. */
typealias g_2 = androidx.activity.ComponentActivity
