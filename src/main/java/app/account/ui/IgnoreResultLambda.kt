/*
 * A (Unit) -> Unit callback that discards its argument.
 */
package app.account.ui

object IgnoreResultLambda : (Unit) -> Unit {
    override fun invoke(result: Unit) { }
}
