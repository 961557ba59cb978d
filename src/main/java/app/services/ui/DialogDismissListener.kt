package app.services.ui

import android.content.DialogInterface

/**
 * No-op listener for dialog buttons that just need to close the dialog.
 */
class DialogDismissListener : DialogInterface.OnClickListener {
    /**
     * Left empty because the dialog closes on its own after any button press.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
