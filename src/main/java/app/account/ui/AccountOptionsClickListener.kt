/*
 * Handles clicks on two account options: kind 0 opens the services screen, and any other kind asks
 * for logout confirmation in a dialog.
 */
package app.account.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import com.selnenia.alfa.R
import com.selnenia.alfa.features.account.MyAccountFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AccountOptionsClickListener(private val fragment: MyAccountFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = fragment
                fragment.findNavController().navigate(R.id.nav_my_account_to_services, null)

            }
           else -> {
                val fragment = fragment
                // Skipped when the fragment is detached from its activity, because the dialog
                // needs an activity context.
                fragment.activity?.let {
                    MaterialAlertDialogBuilder(it, 0)
                        .setTitle(R.string.alert)
                        .setMessage(R.string.are_you_sure_you_want_to_logout)
                        .setPositiveButton(R.string.logout, AccountDialogClickListener(fragment, 0))
                        .setNegativeButton(R.string.cancel, null).show()
                }

            }
        }
    }
}
