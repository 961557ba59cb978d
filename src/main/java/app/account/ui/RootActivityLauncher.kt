/*
 * Restarts the app at RootActivity, and NEW_TASK with CLEAR_TASK clears the existing task first,
 * so nothing of it stays on the back stack.
 */
package app.account.ui

import android.content.Intent
import com.selnenia.alfa.features.account.ManageAccountsFragment
import com.selnenia.alfa.features.launch.RootActivity

class RootActivityLauncher(val fragment: ManageAccountsFragment) : (Unit) -> Unit {
    override fun invoke(n: Unit) {
        fragment.startActivity(RootActivity.newIntent(fragment.activity).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }
}
