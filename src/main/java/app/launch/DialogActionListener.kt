/*
 * Handles a dialog button click by the integer kind, ignoring which button and dialog were passed.
 * It finishes the splash screen's activity, pops back to the automatic bill payment destination,
 * runs an optional callback, or otherwise navigates up from the service details screen.
 */
package app.launch

import android.content.DialogInterface
import app.services.ui.navigateUpOrFinish
import com.selnenia.alfa.R
import com.selnenia.alfa.features.launch.SplashFragment
import com.selnenia.alfa.features.recharge.AutomaticBillPaymentFragment
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import navigation.NavigationHelper

class DialogActionListener(
    private val kind: Int,
    private val target: Any?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val activity = (target as SplashFragment).activity
                if (activity != null) {
                    activity.finish()
                }
            }

            1 -> {
                val navController = NavigationHelper.findNavController(target as AutomaticBillPaymentFragment)
                // With inclusive false, the addAutomaticBillPaymentFragment destination itself
                // stays on the back stack and becomes current.
                navController.popBackStack(R.id.addAutomaticBillPaymentFragment, false)
            }

            2 -> {
                val action = target as Function0<*>?
                action?.invoke()
            }

            else -> {
                val navController = NavigationHelper.findNavController(target as ServiceDetailsFragment)
                navController.navigateUpOrFinish(target)
            }
        }
    }
}
