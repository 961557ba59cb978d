package app.recharge.ui

import android.graphics.Typeface
import android.widget.TextView
import app.account.ui.AccountDialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selnenia.alfa.features.recharge.PaymentWebViewFragment

/**
 * A failed payment when no survey follows: the message in a dialog that only its OK button
 * closes, which goes back to the pay/recharge categories (as the auto-pay error does).
 */
class PaymentErrorDialogRetryAction(
    private val fragment: PaymentWebViewFragment,
    private val message: String
) : () -> Unit {

    override fun invoke() {
        val dialog = MaterialAlertDialogBuilder(fragment.requireActivity(), 0)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, AccountDialogClickListener(fragment, 2))
            .setCancelable(false)
            .show()
        dialog.findViewById<TextView>(android.R.id.message)?.apply {
            letterSpacing = -0.05f
            typeface = Typeface.DEFAULT_BOLD
        }
    }
}
