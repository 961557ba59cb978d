/*
 * Sets a PopUpToBuilder to inclusive, so the destination given to popUpTo is removed together with
 * every entry above it.
 */
package app.services.ui

import androidx.navigation.PopUpToBuilder

class PopUpToInclusiveOptions(private val mode: Int) : (PopUpToBuilder) -> Unit {
    override fun invoke(it: PopUpToBuilder) {
        when (mode) {
            1 -> {
                it.inclusive = true
            }

            else -> {
                it.inclusive = true
            }
        }
    }

    companion object {
        val POP_UP_INCLUSIVE = PopUpToInclusiveOptions(0)
        val POP_UP_EXCLUSIVE = PopUpToInclusiveOptions(1)
    }
}
