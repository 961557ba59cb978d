/*
 * For kind 0, yields every descendant of the ViewGroup depth-first but not the group itself;
 * otherwise iterates source as an Iterable, afresh on each iterator() call.
 */
package app.views

import android.view.ViewGroup

class ChildViewSequence(val kind: Int, val source: Any) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> DeepViewIterator(ChildViewIterator(0, source as ViewGroup)) { view ->
            when (view) {
                is ViewGroup -> ChildViewIterator(0, view)

                else -> null
            }
        }

        else -> (source as Iterable<*>).iterator()
    }
}
