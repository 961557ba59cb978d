package app.recharge.ui

import android.content.DialogInterface

/** Runs onDismiss once the dialog is gone, however it was closed. */
class DialogDismissListener(private val onDismiss: () -> Unit) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        onDismiss()
    }
}
