/*
 * Pop-up options chosen by mode. Mode 0 makes a pop inclusive, mode 1 makes it exclusive, and any
 * other mode pops a NavOptionsBuilder back to the services manage screen.
 */
package app.services.ui

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.selnenia.alfa.R

class SubscriptionNavOptionsFactory(private val mode: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                (arg as PopUpToBuilder).inclusive = true
            }

            1 -> {
                (arg as PopUpToBuilder).inclusive = false
            }

            else -> {
                (arg as NavOptionsBuilder).popUpTo(
                    R.id.servicesManageFragment,
                    ServiceNavOptionsFactory.serviceDefaultOptions
                )
            }
        }
    }

    companion object {
        val subscriptionClearOptions = SubscriptionNavOptionsFactory(0)
        val subscriptionExclusiveOptions = SubscriptionNavOptionsFactory(1)
        /**
         * Mode 2 uses ServiceNavOptionsFactory.serviceDefaultOptions, whose mode 4 sets inclusive
         * to true, so the manage screen entry is removed as well.
         */
        val subscriptionInclusiveOptions = SubscriptionNavOptionsFactory(2)
    }
}
