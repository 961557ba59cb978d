/*
 * Row click handler that opens a confirmation dialog naming the row's number. Yes hands the
 * fragment and the number to AccountDialogClickListener, and Cancel only dismisses the dialog.
 */
package app.dradatia

import android.view.View
import com.selnenia.alfa.R
import app.account.ui.AccountDialogClickListener
import app.tellenex.TelleNexNumber
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ShareNumberInfoClickListener(
    private val fragment: DradaTiaFragment,
    private val shareNumber: TelleNexNumber
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Nothing is shown if the fragment is no longer attached to an activity.
        fragment.activity?.apply {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.infoDialogTitle)
                .setMessage(fragment.getString(R.string.infoPackageRemove, shareNumber.number))
                .setPositiveButton(R.string.yes, AccountDialogClickListener(fragment, shareNumber))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }
}
