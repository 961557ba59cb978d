package app.views

/** A read-only collection read by position: size() items, get(index) returns one. */
interface IndexedList<T> {
    fun size(): Int

    fun get(index: Int): T
}
