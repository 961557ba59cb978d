/*
 * Shows a yes/no confirmation dialog for a down payment. The message formats list[0], the currency
 * and list[1], so the list needs at least two elements. The yes button goes to DialogClickListener
 * with the fragment, the no button gets no listener, and no dialog appears without an activity.
 */
package app.recharge.ui

import app.dialog.AlertDialogBuilder
import app.dialog.DialogClickListener
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.PayDownPaymentFragment

class PayDownConfirmationDialogAction(
    private val fragment: PayDownPaymentFragment,
    private val currency: String
) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        val msg = fragment.getString(R.string.confirmation_dialog_body_format, list[0], currency, list[1])
        fragment.activity?.let {
            AlertDialogBuilder(it, 0)
                .setMessage(msg)
                .setPositiveButton(R.string.action_yes, DialogClickListener(4, fragment))
                .setNegativeButton(R.string.action_no, null)
                .show()
        }
    }
}
