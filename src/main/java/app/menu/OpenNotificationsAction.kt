/*
 * A no-argument action that checks the notifications setting in the settings store each time it
 * runs. When it is enabled, it starts the notifications screen from the eSIM request activity.
 * Otherwise it shows a cancelable dialog whose positive button hands the activity, zero and the
 * store to DialogConfirmListener.
 */
package app.menu

import android.content.Intent
import com.selnenia.alfa.R
import com.selnenia.alfa.features.account.esim.RequestESIMActivity
import com.selnenia.alfa.features.notifications.NotificationsActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import repository.SettingsStore

internal class OpenNotificationsAction(
        private val preferences: SettingsStore,
        private val activity: RequestESIMActivity
) : () -> Unit {
    override fun invoke() {
        val enabled = preferences.isNotificationsEnabled()

        if (enabled) {
            val intent = Intent(activity, NotificationsActivity::class.java)
            activity.startActivity(intent)
        } else {
            MaterialAlertDialogBuilder(activity).apply {
                setTitle(R.string.notifications_farmwise_promo_title)
                setMessage(R.string.notifications_farmwise_promo_description)
                setPositiveButton(R.string.Settings_Farmwise_Sign_in, DialogConfirmListener(activity, 0, preferences))
                // A null listener means the button only closes the dialog, with no further action.
                setNegativeButton(R.string.Main_Cancel, null)
                setCancelable(true)
                show()
            }
        }
    }
}
