/*
 * Whenever the delete-account dialog is dismissed, by any means, restarts the app at RootActivity
 * in a new task. The existing task is cleared, so back cannot return to the account screens.
 */
package app.account.ui

import android.content.DialogInterface
import android.content.Intent
import com.selnenia.alfa.features.account.DeleteMyAccountFragment
import com.selnenia.alfa.features.launch.RootActivity

class DeleteAccountDismissListener(private val fragment: DeleteMyAccountFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {

        fragment.startActivity(RootActivity.IntentFactory.createIntent(fragment.requireActivity()).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or  Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK })
    }
}
