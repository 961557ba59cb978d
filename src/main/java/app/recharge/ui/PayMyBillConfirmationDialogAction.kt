/*
 * Shows a yes/no confirmation dialog for a bill payment. The message formats list[0], the currency
 * and list[1], so the list needs at least two elements. The yes button goes to
 * DialogActionListener with the fragment, the no button gets no listener, and no dialog appears
 * without an activity.
 */
package app.recharge.ui

import app.alfa.lambdas.DialogActionListener
import app.dialog.AlertDialogBuilder
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.PayMyBillFragment

class PayMyBillConfirmationDialogAction(
    private val fragment: PayMyBillFragment,
    private val currency: String
) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        val msg = fragment.getString(R.string.confirmation_dialog_body_format, list[0], currency, list[1])
        fragment.activity?.let {
            AlertDialogBuilder(it, 0)
                .setMessage(msg)
                .setPositiveButton(R.string.action_yes, DialogActionListener(fragment, 4))
                .setNegativeButton(R.string.action_no, null)
                .show()
        }
    }
}
