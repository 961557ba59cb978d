/*
 * Each call returns fc.g_2.b(0) as a mutable collection, from the same source the list supplier
 * uses.
 */
package app.callbacks

object DefaultSetSupplier : () -> MutableCollection<Any> {

    override fun invoke(): MutableCollection<Any> = fc.g_2.b(0)
}
