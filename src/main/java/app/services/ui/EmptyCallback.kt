/*
 * A shared no-op callback for places that require a () -> Unit.
 */
package app.services.ui

object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
