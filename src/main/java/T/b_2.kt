package T

/** kotlin.Pair. */
typealias b_2<A, B> = Pair<A, B>
