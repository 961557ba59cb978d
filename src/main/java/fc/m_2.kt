package fc

/** kotlin.collections.CollectionsKt; p is first. */
object m_2 {
    @JvmStatic
    fun <T> p(list: List<T>): T = list.first()
}
