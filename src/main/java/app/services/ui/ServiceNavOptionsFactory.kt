package app.services.ui

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.selnenia.alfa.R

/**
 * Mode 0 pops to loginFragment inclusively, and modes 1 and 4 set inclusive on a PopUpToBuilder.
 * Each mode casts the argument, so a wrong type throws.
 */
class ServiceNavOptionsFactory(private val mode: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                (arg as NavOptionsBuilder).popUpTo(R.id.loginFragment, PinNavOptionsFactory.pinPopUpInclusive)
            }

            1 -> {
                (arg as PopUpToBuilder).inclusive = true
            }

            2 -> {
                // Modes 2, 3 and 5 do nothing beyond the type check.
                arg as String
            }

            3 -> {
                arg as Unit
            }

            5 -> {
                arg as com.selnenia.alfa.features.services.ServiceDetailsFragmentArgs
            }

            else -> {
                (arg as PopUpToBuilder).inclusive = true
            }
        }
    }

    companion object {
        val serviceClearOptions = ServiceNavOptionsFactory(0)
        val serviceNoopOptions = ServiceNavOptionsFactory(1)
        val serviceTextOptions = ServiceNavOptionsFactory(2)
        val serviceDialogOptions = ServiceNavOptionsFactory(3)
        val serviceDefaultOptions = ServiceNavOptionsFactory(4)
        // The EOC screen's reload event carries the details arguments.
        val reloadObserver = ServiceNavOptionsFactory(5)
        // Pops up to a screen inclusively (the login target of the service screens).
        val POP_UP_TO = serviceDefaultOptions
    }
}
