package app.recharge.ui

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.selnenia.alfa.R

/** Runs onDismiss once the dialog is gone, however it was closed. */
class DialogDismissListener(private val onDismiss: () -> Unit) : DialogInterface.OnDismissListener {

    /** After a submitted request: back to the pay/recharge categories, as the sibling screens do. */
    constructor(fragment: Fragment) : this({
        fragment.findNavController().popBackStack(R.id.recharge_fragment, false)
    })

    override fun onDismiss(dialog: DialogInterface?) {
        onDismiss()
    }
}
