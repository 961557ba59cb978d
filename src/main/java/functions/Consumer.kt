package functions

/** Takes one value and does something with it. */
fun interface Consumer<T> {
    fun accept(value: T)
}
