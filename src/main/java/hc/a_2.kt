package hc

/** kotlin.comparisons.nullsFirst(comparator): orders nulls first, then by the wrapped comparator. */
class a_2<T : Any>(comparator: Comparator<in T>) : Comparator<T?> by nullsFirst(comparator)
