/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.services.ui

object EmptyLambda : ()->Unit
{
    override fun invoke()
    {
    }
}
