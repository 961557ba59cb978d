package fc

/** kotlin.collections.CollectionsKt; e is listOf. */
object h_2 {
    @JvmStatic
    fun <T> e(vararg elements: T): List<T> = listOf(*elements)
}
