/*
 * Returns a mutable collection from fc.g_2.b(0), typed as Any, on each call.
 */
package app.callbacks

object DefaultListSupplier : () -> MutableCollection<Any> {

    override fun invoke(): MutableCollection<Any> = fc.g_2.b(0)
}
