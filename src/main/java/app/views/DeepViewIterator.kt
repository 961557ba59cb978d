/*
 * Flattens a tree in pre-order: a non-empty mapper iterator for the returned element pushes
 * current and replaces it; an exhausted current is popped back to the nearest ancestor with
 * elements left.
 */
package app.views

class DeepViewIterator<T>(
    var current: Iterator<T>,
    val mapper: (T) -> Iterator<T>?
) : Iterator<T> {
    val stack = ArrayList<Iterator<T>>()

    override fun hasNext(): Boolean = current.hasNext()

    override fun next(): T {
        val element = current.next()
        val iterator = (mapper)(element)
        when {
            iterator != null && iterator.hasNext() -> {
                stack.add(current)
                current = iterator
            }
            else -> while (!(current.hasNext()) && !stack.isEmpty()) {
                current = stack.last()
                stack.removeLast()
            }
        }
        return element
    }
}
