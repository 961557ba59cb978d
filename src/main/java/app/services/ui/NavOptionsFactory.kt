/*
 * Navigation options as lambdas chosen by mode. Mode 0 pops a NavOptionsBuilder back to the login
 * screen, mode 1 keeps the pop target, and any other mode removes it too.
 */
package app.services.ui

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.selnenia.alfa.R

class NavOptionsFactory(private val mode: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
            // POP_UP_INCLUSIVE sets inclusive to true, so the login entry is removed as well.
            0 -> {
                (arg as NavOptionsBuilder).popUpTo(
                    R.id.loginFragment,
                    PopUpToInclusiveOptions.POP_UP_INCLUSIVE
                )
            }

            1 -> {
                (arg as PopUpToBuilder).inclusive = false
            }

            else -> {
                (arg as PopUpToBuilder).inclusive = true
            }
        }
    }

    companion object {
        val clearOptions = NavOptionsFactory(0)
        val popUpExclusiveOptions = NavOptionsFactory(1)
        val popUpInclusiveOptions = NavOptionsFactory(2)
    }
}
