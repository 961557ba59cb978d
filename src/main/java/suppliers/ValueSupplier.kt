package suppliers

/** Gives a value each time it is asked. */
interface ValueSupplier {
    fun get(): Any?

    /** The same supplier under the name some dispatchers implement it by. */
    interface Getter : ValueSupplier
}
