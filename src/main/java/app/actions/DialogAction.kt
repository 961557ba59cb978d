package app.actions

import android.app.Dialog

/** Closes the dialog when the stream it is handed to fails; kind 8 is the only kind. */
class DialogAction(private val kind: Int, private val dialog: Dialog) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
        dialog.dismiss()
    }
}
