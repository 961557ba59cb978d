package app.services.ui

import android.content.DialogInterface

/**
 * No-op listener for a dialog's OK button.
 */
class DialogCancelListener : DialogInterface.OnClickListener {
    /**
     * Left empty because the dialog closes on its own after the OK press.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
