/*
 * Handles clicks on the account screen. The integer kind fixed at construction chooses one of two
 * navigation paths. Kind 0 opens the login screen and marks it as coming from an add-account flow.
 * If that navigation throws, it falls back to starting a fresh login activity task. Every other
 * kind goes to a different account destination.
 */
package app.account.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selnenia.alfa.R
import com.selnenia.alfa.features.account.MyAccountFragment
import com.selnenia.alfa.features.authentication.LoginActivity

/**
 * Only kind 0 is matched explicitly, so any other value, negative ones included, takes the else
 * path in onClick.
 */
class AccountClickListener(private val fragment: MyAccountFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = fragment
                // If the nav controller has no current destination, the !! throws inside this try,
                // so that case also ends in the LoginActivity fallback.
                try {
                    // Pops the current destination (inclusive) while opening the login screen
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(
                            fragment.findNavController().currentDestination?.id!!,
                            true
                        )
                        .build()
                    // The bundle passes isFromAddAccount = true as the navigation argument for the
                    // login destination.
                    val bundle = Bundle()
                    bundle.putBoolean("isFromAddAccount", true)
                    fragment.findNavController().navigate(
                        R.id.nav_others_from_parent_account_to_login,
                        bundle,
                        navOptions
                    )
                } catch (rError: Exception) {
                    // Navigation failed: restart with a fresh login task instead
                    fragment.startActivity(
                        LoginActivity.IntentBuilder.createIntent(fragment.requireActivity(), true)
                            .apply {
                                // NEW_TASK together with CLEAR_TASK empties the existing task, so
                                // once login opens, the back stack holding this fragment is gone.
                                flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            })
                }

            }
            else -> {
                 fragment.findNavController().navigate(R.id.nav_myaccount_to_myaccountsss, null)
            }
        }
    }
}
