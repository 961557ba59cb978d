/*
 * Orders values by their own compareTo; reversing it gives ReverseOrderComparator.
 */
package app.sort

object NaturalOrderComparator : Comparator<Comparable<Any>> { override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b) ; override fun reversed() = ReverseOrderComparator }
