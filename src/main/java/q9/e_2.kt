package q9

/** A clock; e is the wall-clock time in milliseconds. */
interface e_2 {
    fun e(): Long
}
