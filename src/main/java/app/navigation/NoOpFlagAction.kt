/*
 * A shared function object whose invoke does nothing and returns Unit.
 */
package app.navigation

object NoOpFlagAction : () -> Unit {

    override fun invoke() {
    }
}
