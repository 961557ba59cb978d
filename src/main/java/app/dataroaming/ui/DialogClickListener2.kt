/*
 * Handles a dialog button press in one of two ways, chosen by slot: slot 0 logs out from the data
 * roaming screen and opens the login screen, and any other slot asks the owner fragment's view
 * model to delete a number. The owner and payload must have the types that each slot casts them
 * to, or the cast throws.
 */
package app.dataroaming.ui

import android.content.DialogInterface
import android.content.Intent
import com.selnenia.alfa.features.authentication.LoginActivity
import app.base.BaseFragment
import com.selnenia.alfa.features.dataroaming.DataRoamingFragment
import app.dradatia.DradaTiaFragment
import app.tellenex.TelleNexNumber
import repository.SettingsStore

class DialogClickListener2(
    private val owner: BaseFragment,
    private val payload: Any,
    private val slot: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (slot) {
            0 -> logout(fragment = owner as DataRoamingFragment, settings = payload as SettingsStore)

            else -> (owner as DradaTiaFragment).dradaTiaViewModel.deleteNumber(payload as TelleNexNumber)
        }
    }

    private fun logout(fragment: DataRoamingFragment, settings: SettingsStore) {
        // Settings are cleared first; if the fragment has no activity, the logout still happens
        // but no login screen is started.
        settings.logout()
        val fragmentActivity = fragment.activity
        if (fragmentActivity != null) {
            val loginIntent = LoginActivity.IntentBuilder.createIntent(fragmentActivity, false).apply {
                // These flags start the login screen in a fresh task and clear the existing back
                // stack, so Back cannot return to the roaming screen.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            fragment.startActivity(loginIntent)
        }
    }
}
