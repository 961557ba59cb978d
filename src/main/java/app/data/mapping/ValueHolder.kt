package app.data.mapping

/**
 * With no argument the holder carries null, so value must be null-checked even when T is non-null.
 */
class ValueHolder<T>(val value: T? = null) {
    /** Runs [block] with the value when there is one. */
    fun execute(block: (T & Any) -> Unit) {
        value?.let(block)
    }
}
