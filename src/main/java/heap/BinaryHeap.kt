package heap

import Bc.a0_2
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * A binary min-heap, backed by a growable array. Ordering is the nodes' natural order.
 * Each node tracks its own index, so it can be removed from any position in O(log n).
 */
open class BinaryHeap<T> where T : HeapNode, T : Comparable<T> {

    // Accessed only through [sizeUpdater], which looks the field up by this name.
    @Volatile
    private var `_size$volatile`: Int = 0

    /**
     * Stays null until the first add; slots from the current size upward hold null.
     */
    @JvmField
    var items: Array<T?>? = null

    /** Inserts a node, sifting it into position. */
    @Suppress("UNCHECKED_CAST")
    fun add(node: a0_2.c_2) {
        // remove relies on owner being non-null to tell that the node is in a heap.
        node.owner = this as a0_2.d_2
        var current = items as Array<HeapNode?>?
        if (current == null) {
            // Starting capacity is 4. Each time the array fills it doubles, so 4, then 8, then 16.
            current = arrayOfNulls<HeapNode>(4)
            items = current as Array<T?>
        } else if (sizeUpdater.get(this) >= current.size) {
            // Buffer full: grow the backing array.
            current = current.copyOf(sizeUpdater.get(this) * 2)
            items = current as Array<T?>
        }

        // The node takes the slot equal to the old size. For example, size 3 puts it in slot 3 and
        // makes the size 4.
        val index = sizeUpdater.get(this)
        sizeUpdater.set(this, index + 1)
        current[index] = node

        // Track the node's index so it can be removed from any position later.
        node.index = index
        siftUp(index)
    }

    /** Removes a node. A no-op if the node is not in a heap. */
    fun remove(node: a0_2.c_2) {
        // The owner check and the removal run under this heap's monitor, so no other code holding
        // the same lock can interleave.
        synchronized(this) {
            if (node.owner != null) {
                // node.index is kept current by add and swap.
                removeAt(node.index)
            }
        }
    }

    /** Removes and returns the node at [index], sifting the last node into its place. */
    fun removeAt(index: Int): T {
        var current = index
        val itemsLocal = items!!

        // Move the last node into the vacated slot.
        sizeUpdater.set(this, sizeUpdater.get(this) - 1)
        // When the removed slot was the last one, nothing needs filling and the node is already at
        // the end.
        if (current < sizeUpdater.get(this)) {
            swap(current, sizeUpdater.get(this))

            // Parent of slot i is (i - 1) / 2. Slots 5 and 6 both map to 2.
            val parentIndex = (current - 1) / 2
            // The node moved in from the end can only violate order in one direction, so it moves
            // either up or down, never both.
            val shouldSiftUp = current > 0 && itemsLocal[current]!! < itemsLocal[parentIndex]!!

            if (shouldSiftUp) {
                // New node is smaller than its parent: bubble it up.
                swap(current, parentIndex)
                siftUp(parentIndex)
            } else {
                // Bubble the new node down, so the smallest child becomes its parent.
                while (true) {
                    // Children of slot i are 2i + 1 and 2i + 2. Slot 1 maps to 3 and 4.
                    var childIndex = 2 * current + 1
                    if (childIndex >= sizeUpdater.get(this)) break
                    if (childIndex + 1 < sizeUpdater.get(this) &&
                        itemsLocal[childIndex + 1]!! < itemsLocal[childIndex]!!
                    ) {
                        // Take the smaller child so the parent ends up no larger than either one.
                        childIndex++
                    }
                    // No swap needed: current is no larger than its smallest child.
                    if (itemsLocal[current]!! <= itemsLocal[childIndex]!!) break
                    swap(current, childIndex)
                    current = childIndex
                }
            }
        }

        // After the swap, the node being removed sits at the old last slot, which equals the new
        // size.
        val node = itemsLocal[sizeUpdater.get(this)]!!
        // Clearing owner makes a later remove of this node a no-op.
        node.owner = null
        node.index = -1
        // Null the slot so the array no longer references the removed node.
        itemsLocal[sizeUpdater.get(this)] = null
        return node
    }

    /** Sifts the node at [startIndex] up until the heap invariant holds for its ancestors. */
    fun siftUp(startIndex: Int) {
        var childIndex = startIndex
        while (childIndex > 0) {
            val itemsLocal = items!!
            val parentIndex = (childIndex - 1) / 2
            // Equal nodes are not swapped, so ties stop the climb.
            if (itemsLocal[parentIndex]!! <= itemsLocal[childIndex]!!) {
                break
            }
            swap(childIndex, parentIndex)
            childIndex = parentIndex
        }
    }

    /** Swaps the nodes at [a] and [b], keeping their indices in sync. */
    fun swap(a: Int, b: Int) {
        val itemsLocal = items!!
        // Each node is read from the slot it leaves, then written to the slot it goes to.
        val aNode = itemsLocal[b]!!
        val bNode = itemsLocal[a]!!
        itemsLocal[a] = aNode
        itemsLocal[b] = bNode
        aNode.index = a
        bNode.index = b
    }

    companion object {
        /**
         * One updater serves every BinaryHeap instance.
         */
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<BinaryHeap<*>> =
            AtomicIntegerFieldUpdater.newUpdater(BinaryHeap::class.java, "_size\$volatile")
    }
}
