/*
 * Pin-screen navigation lambdas chosen by mode. Modes 0 and 3 make a pop inclusive and mode 1
 * makes it exclusive. Mode 2 only checks that its argument is a String. Mode 4 pops a
 * NavOptionsBuilder back to the services manage screen.
 */
package app.services.ui

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.selnenia.alfa.R

class PinNavOptionsFactory(private val mode: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                (arg as PopUpToBuilder).inclusive = true
            }

            1 -> {
                (arg as PopUpToBuilder).inclusive = false
            }

            // An argument that is not a String throws ClassCastException.
            2 -> {
                arg as String
            }

            3 -> {
                (arg as PopUpToBuilder).inclusive = true
            }

            else -> {
                (arg as NavOptionsBuilder).popUpTo(
                    R.id.servicesManageFragment,
                    NavOptionsFactory.popUpInclusiveOptions
                )
            }
        }
    }

    companion object {
        val pinPopUpInclusive = PinNavOptionsFactory(0)
        val pinPopUpExclusive = PinNavOptionsFactory(1)
        val pinTextOptions = PinNavOptionsFactory(2)
        val pinNoopOptions = PinNavOptionsFactory(3)
        /**
         * This takes the else branch; NavOptionsFactory.popUpInclusiveOptions is that factory's
         * mode 2, which sets inclusive to true, so the manage screen entry is popped too.
         */
        val pinDialogOptions = PinNavOptionsFactory(4)
        // The names the service screens use: pop up to a screen but keep it, and the pin entry options.
        val POP_UP_TO = pinPopUpExclusive
        val NAV_OPTIONS = pinDialogOptions
    }
}
