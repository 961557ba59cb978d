/*
 * Adapts a plain callback to a dialog dismiss listener; the dismissed dialog is not passed on to
 * the callback.
 */
package app.services.ui

import android.content.DialogInterface

class DismissCallbackAdapter(private val callback: () -> Unit) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        callback()
    }
}
