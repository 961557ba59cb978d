/*
 * Iterates one level of children: kind 0 reads a ViewGroup by index, any other kind an IndexedList
 * by size and get; source is cast on each call.
 */
package app.views

import android.view.ViewGroup

class ChildViewIterator(val kind: Int, val source: Any) : MutableIterator<Any?> {
    var index = 0

    override fun hasNext(): Boolean = when (kind) {
        0 -> index < (source as ViewGroup).childCount

        else -> index < (source as IndexedList<*>).size()
    }

    override fun next(): Any? = when (kind) {
        0 -> (source as ViewGroup).getChildAt(index++)
            ?: throw IndexOutOfBoundsException()

        else -> (source as IndexedList<*>).get(index++)
    }

    override fun remove() {
        when (kind) {
            // Removes the child last returned and steps back, so the next call returns the child
            // that shifted into its slot.
            0 -> (source as ViewGroup).removeViewAt(--index)

            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
