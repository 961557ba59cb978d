/*
 * Provides one shared zero-argument callback that returns at once, for callers that need a
 * Function0<Unit>.
 */
package app.services.ui

import kotlin.jvm.internal.Lambda

class NoOpFunction(arity: Int) : Lambda<Unit>(arity), Function0<Unit>
{
    override fun invoke()
    {
        return
    }

    companion object
    {
        @JvmField
        val INSTANCE: NoOpFunction = NoOpFunction(0)
    }


}
