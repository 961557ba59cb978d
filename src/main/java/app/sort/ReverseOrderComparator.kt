/*
 * Swaps the compareTo arguments for descending order; reversing it gives NaturalOrderComparator.
 */
package app.sort

object ReverseOrderComparator : Comparator<Comparable<Any>> { override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a); override fun reversed() = NaturalOrderComparator }
