package ec

/** kotlin.Pair. */
typealias g_2<A, B> = Pair<A, B>
