package app.pairs

/** A validation rule with whether the value passed it: kotlin.Pair. */
typealias ResultPair<A, B> = Pair<A, B>
