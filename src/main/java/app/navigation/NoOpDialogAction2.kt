/*
 * A shared function object whose invoke does nothing and returns Unit.
 */
package app.navigation

object NoOpDialogAction2 : () -> Unit {

    override fun invoke() {
    }
}
