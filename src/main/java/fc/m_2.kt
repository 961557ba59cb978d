package fc

/** kotlin.collections.CollectionsKt; z is minus(element), as an ArrayList. */
object m_2 {
    @JvmStatic
    fun <T> z(elements: Iterable<T>, element: T): ArrayList<T> = ArrayList(elements.minus(element))
}
