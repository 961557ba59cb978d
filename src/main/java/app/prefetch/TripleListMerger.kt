package app.prefetch

import app.telnorex.FilterOptions

/**
 * Positional: the first, second and third lists fill FilterOptions in that order.
 */
object TripleListMerger : (List<*>, List<*>, List<*>) -> FilterOptions {
    override fun invoke(
        p1: List<*>,
        p2: List<*>,
        p3: List<*>,
    ): FilterOptions = FilterOptions(p1, p2, p3)
}
