package fc

/** kotlin.collections.CollectionsKt; p is first, z is minus(element), as an ArrayList. */
object m_2 {
    @JvmStatic
    fun <T> p(list: List<T>): T = list.first()

    @JvmStatic
    fun <T> z(elements: Iterable<T>, element: T): ArrayList<T> = ArrayList(elements.minus(element))
}
