package app.home.ui

import android.view.View
import app.account.ui.DialogClickListener
import com.selnenia.alfa.R
import com.selnenia.alfa.features.home.HomeFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks for confirmation before notifications are turned off. OK passes the session and 3 to
 * DialogClickListener. Cancel only closes the dialog.
 */
class DialogSetupCoroutine(private val fragment: HomeFragment): suspend (View) -> Unit {
    override suspend fun invoke(view: View) {
        val settingsStore = fragment.session
        // No dialog is shown while the fragment has no activity.
        fragment.activity?.apply {
            MaterialAlertDialogBuilder(this).apply {
                setTitle(R.string.disable_notifications_title)
                setMessage(R.string.disable_notifications_info)
                setPositiveButton(
                    R.string.dialog_ok_button, DialogClickListener(fragment, settingsStore, 3)
                )
                setNegativeButton(R.string.dialog_cancel_button, null)
                setCancelable(true)
                show()
            }
        }
    }
}
