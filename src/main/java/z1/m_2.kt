package z1

/** androidx.navigation.NavController. */
typealias m_2 = androidx.navigation.NavController
