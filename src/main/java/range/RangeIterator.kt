/*
 * Yields the values from first to last by step, both ends included. hasNext is decided once, from
 * the sign of step, and is cleared only when finalElement is returned.
 */
package range

public class RangeIterator : IntIterator {
    private val finalElement: Int
    private var hasNext: Boolean
    private val step: Int
    private var next: Int

    public constructor(first: Int, last: Int, step: Int) {
        this.step = step
        this.finalElement = last
        if (step > 0) {
            hasNext = first <= last
        } else {
            hasNext = first >= last
        }
        // An empty range starts at finalElement, so the first nextInt call reaches the throw.
        // Example: (5, 1, 1) sets hasNext false and next 1.
        next = if (hasNext) first else finalElement
    }

    public override fun hasNext(): Boolean {
        return hasNext
    }

    public override fun nextInt(): Int {
        val value = next
        // The walk ends on an exact match with finalElement. Example: (1, 5, 2) yields 1, 3 and
        // then 5, which clears hasNext.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
