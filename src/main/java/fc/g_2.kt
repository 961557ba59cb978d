package fc

/** kotlin.collections; b(capacity) makes a new, empty ArrayList. */
object g_2 {
    @JvmStatic
    fun <T> b(capacity: Int): MutableList<T> = ArrayList(capacity)
}
