package R6

/** A source of one value; c reads it. */
interface J_2<T> {
    fun c(): T
}
