/*
 * Holds two shared zero-argument callbacks whose invoke returns without doing anything.
 */
package app.services.ui

import kotlin.jvm.internal.Lambda

class NoOpAction(arity: Int, private val kind: Int) : Lambda<Unit>(arity), Function0<Unit>
{
    override fun invoke()
    {
        // Only kind 0 has its own branch, and it returns just as the fall-through does, so both
        // instances are interchangeable.
        when (kind)
        {
            0 ->
            {
                return
            }

        }
        return
    }

    companion object
    {
        @JvmField
        val DEFAULT: NoOpAction = NoOpAction(0, 0)

        @JvmField
        val ALTERNATE: NoOpAction = NoOpAction(0, 1)
    }
}
