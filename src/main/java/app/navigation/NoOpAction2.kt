/*
 * A shared function object whose invoke does nothing and returns Unit.
 */
package app.navigation

object NoOpAction2 : () -> Unit {

    override fun invoke() {
    }
}
