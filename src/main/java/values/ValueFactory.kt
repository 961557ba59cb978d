package values

/** Creates a new value each time it is asked. */
fun interface ValueFactory {
    fun create(): Any?
}
