/*
 * Wraps an enum's entries array as a read-only serializable List whose contains and indexOf find
 * the element by its ordinal instead of scanning.
 */
package enums

import java.io.Serializable
import kotlin.collections.AbstractList

class EnumEntryList<T : Enum<T>>(val entries: Array<T>) : AbstractList<T>(), Serializable {
    override val size: Int get() = entries.size

    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        // An ordinal that is in range still needs the identity check, because the array may not
        // hold the entries in ordinal order.
        return ordinal in entries.indices && entries[ordinal] === element
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (ordinal in entries.indices && entries[ordinal] === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
