/*
 * Callbacks that configure a navigation PopUpToBuilder and decide whether the popUpTo destination
 * itself is removed: INCLUSIVE sets inclusive true and NOT_INCLUSIVE sets it false.
 */
package app.services.ui

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

class PopUpToInclusive(arity: Int, private val kind: Int) : Lambda<Unit>(arity), Function1<PopUpToBuilder, Unit> {
    override fun invoke(p1: PopUpToBuilder) {
        // Kind 0 sets true and returns early; every other kind falls through to false.
        when (kind) {
            0 -> {
                p1.inclusive = true
                return
            }
        }
        p1.inclusive = false
    }

    companion object {
        @JvmField
        val INCLUSIVE: PopUpToInclusive = PopUpToInclusive(1, 0)

        @JvmField
        val NOT_INCLUSIVE: PopUpToInclusive = PopUpToInclusive(1, 1)
    }
}
