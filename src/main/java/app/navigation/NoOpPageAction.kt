/*
 * A shared function object whose invoke does nothing and returns Unit.
 */
package app.navigation

object NoOpPageAction : () -> Unit {

    override fun invoke() {
    }
}
