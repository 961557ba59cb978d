/*
 * Click handler for a row's icon that opens a confirmation dialog naming the number. Yes passes
 * the fragment, the number and 1 to DialogClickListener2, and Cancel only dismisses the dialog.
 */
package app.dradatia

import android.view.View
import com.selnenia.alfa.R
import app.dataroaming.ui.DialogClickListener2
import app.tellenex.TelleNexNumber
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ShareNumberRemoveClickListener(
    private val fragment: DradaTiaFragment,
    private val shareNumber: TelleNexNumber
) : View.OnClickListener {
    override fun onClick(view: View) {
        // activity is null when the fragment is detached, and then no dialog appears.
        fragment.activity?.apply {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.dataroaming)
                .setMessage(fragment.getString(R.string.dlgMessageRemoveNumber, shareNumber.number))
                .setPositiveButton(R.string.yes, DialogClickListener2(fragment, shareNumber, 1))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }
}
