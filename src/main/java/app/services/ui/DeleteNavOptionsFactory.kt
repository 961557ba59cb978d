/*
 * Builds navigation options as lambdas chosen by mode. Mode 0 takes a NavOptionsBuilder and pops
 * back to the login screen. Other modes take a PopUpToBuilder and set whether the pop target
 * itself goes too.
 */
package app.services.ui

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.selnenia.alfa.R

class DeleteNavOptionsFactory(private val mode: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val builder = arg as NavOptionsBuilder
                // subscriptionClearOptions is SubscriptionNavOptionsFactory mode 0, which sets
                // inclusive to true, so the login entry is popped as well.
                builder.popUpTo(
                    R.id.loginFragment,
                    SubscriptionNavOptionsFactory.subscriptionClearOptions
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
        val deleteClearOptions = DeleteNavOptionsFactory(0)
        val deleteExclusiveOptions = DeleteNavOptionsFactory(1)
        val deleteInclusiveOptions = DeleteNavOptionsFactory(2)
    }
}
