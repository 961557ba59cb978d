/*
 * Builds FilterOptions from three lists, in the order options, items, choices.
 */
package app.prefetch

import app.dto.NamedChoice
import app.dto.NamedItem
import app.dto.NamedOption
import app.telnorex.FilterOptions

/**
 * Each cast checks only that the argument is a List; a wrong element type fails later, when an
 * element is read.
 */
@Suppress("UNCHECKED_CAST")
internal object TripleListMerger : (List<*>, List<*>, List<*>) -> FilterOptions {
    override fun invoke(
        p1: List<*>,
        p2: List<*>,
        p3: List<*>,
    ): FilterOptions = FilterOptions(p1 as List<NamedOption>, p2 as List<NamedItem>, p3 as List<NamedChoice>)
}
