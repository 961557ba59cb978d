/*
 * Runs one of three actions when a dialog is dismissed, chosen by kind: closing the eSIM
 * verification screen's activity, leaving the change-password flow, or calling a plain lambda.
 * target must be the type its kind expects, or the cast throws.
 */
package app.esim

import android.content.DialogInterface
import com.selnenia.alfa.features.account.esim.RequestESimVerificationFragment
import com.selnenia.alfa.features.authentication.ChangePasswordActivity
import com.selnenia.alfa.features.authentication.ChangePasswordFragment

class DismissHandler(private val target: Any, private val kind: Int) : DialogInterface.OnDismissListener {

    /**
     * The lambda form uses kind 2, which falls to the else branch and invokes the callback.
     */
    constructor(callback: () -> Unit) : this(callback, 2)

    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> { (target as RequestESimVerificationFragment).activity?.finish() }
            1 -> {
                val fragment = target as ChangePasswordFragment
                // A fragment with no activity does nothing. Opened from the profile, the session
                // restarts; otherwise the activity just finishes.
                fragment.activity?.let { activity ->
                    if ((activity is ChangePasswordActivity) && activity.isFromProfile)
                        fragment.appNavigator.restartSession()
                    else activity.finish()
                }
            }
            else -> { (target as (() -> Unit)).invoke() }
        }
    }
}
