/*
 * Handles a dialog button click by switching on the integer kind and casting target to the type
 * that kind expects. Kind 0 starts the login activity from a MoreInfoFragment, kind 1 runs an
 * optional callback, kind 2 pops back to the recharge screen, and any other kind restarts the
 * session through a SettingsFragment.
 */
package app.ui.handlers

import android.content.DialogInterface
import android.content.Intent
import androidx.navigation.NavController
import navigation.NavigationHelper
import com.selnenia.alfa.R
import com.selnenia.alfa.features.authentication.LoginActivity
import com.selnenia.alfa.features.more.MoreInfoFragment
import com.selnenia.alfa.features.recharge.PaymentWebViewFragment
import com.selnenia.alfa.features.settings.SettingsFragment

class DialogClickListener(private val kind: Int, val target: Any?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val kind = kind
        val target = target
        when (kind) {
            0 -> {
                // Each branch's cast throws ClassCastException if target is a different type than
                // that kind expects.
                val fragment = target as MoreInfoFragment
                val intent: Intent = LoginActivity.IntentBuilder.createIntent(fragment.requireActivity(), false)
                intent.setFlags(335577088)
                fragment.startActivity(intent)
            }
            1 -> {
                (target as (() -> Unit)?)?.invoke()
            }
            2 -> {
                val fragment = target as PaymentWebViewFragment
                // Any failure to find the controller or pop the back stack is swallowed, and the
                // click then does nothing.
                try {
                    val navController: NavController = NavigationHelper.navController(fragment)
                    navController.popBackStack(
                        destinationId = R.id.recharge_fragment,
                        inclusive = false
                    )
                } catch (e: Exception) {
                }
            }
            else -> {
                val fragment = target as SettingsFragment
                fragment.settingsNavigator.restartSession()
            }
        }
    }
}
