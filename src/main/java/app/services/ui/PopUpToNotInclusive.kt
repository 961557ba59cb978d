/*
 * Offers the same PopUpToBuilder callback as PopUpToInclusive with the kind mapping reversed: kind
 * 0 keeps the popUpTo destination on the stack (inclusive false), and any other kind removes it as
 * well.
 */
package app.services.ui

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

class PopUpToNotInclusive(arity: Int, private val kind: Int) : Lambda<Unit>(arity), Function1<PopUpToBuilder, Unit>
{
    override fun invoke(p1: PopUpToBuilder)
    {
        // Any nonzero kind, not only 1, takes the inclusive branch.
        when (kind)
        {
            0 ->
            {
                p1.inclusive = false
                return
            }

            else ->
            {
                p1.inclusive = true
                return
            }
        }
    }

    companion object
    {
        @JvmField
        val NOT_INCLUSIVE: PopUpToNotInclusive = PopUpToNotInclusive(1, 0)

        @JvmField
        val INCLUSIVE: PopUpToNotInclusive = PopUpToNotInclusive(1, 1)
    }
}
