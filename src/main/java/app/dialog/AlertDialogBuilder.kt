package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * MaterialAlertDialogBuilder under the name the code uses. The short-named members are the
 * obfuscated AlertDialog.Builder ones and hand on to the real ones: k = setPositiveButton,
 * i = setNegativeButton, h = setMessage, f = show, a = the builder's params (f message,
 * m cancelable, n dismiss listener).
 */
open class AlertDialogBuilder @JvmOverloads constructor(context: Context, overrideThemeResId: Int = 0) :
    MaterialAlertDialogBuilder(context, overrideThemeResId) {

    val a = Params()

    fun k(textId: Int, listener: DialogInterface.OnClickListener?): AlertDialogBuilder = apply {
        setPositiveButton(textId, listener)
    }

    fun i(textId: Int, listener: DialogInterface.OnClickListener?): AlertDialogBuilder = apply {
        setNegativeButton(textId, listener)
    }

    fun h(messageId: Int): AlertDialogBuilder = apply {
        setMessage(messageId)
    }

    fun f(): ShownDialog = ShownDialog(show())

    inner class Params {
        var f: CharSequence? = null
            set(value) {
                field = value
                setMessage(value)
            }
        var m: Boolean = true
            set(value) {
                field = value
                setCancelable(value)
            }
        var n: DialogInterface.OnDismissListener? = null
            set(value) {
                field = value
                setOnDismissListener(value)
            }
    }

    /** The shown dialog; f.i_3 is its message view. */
    class ShownDialog(val dialog: AlertDialog) {
        val f = Views()

        inner class Views {
            val i_3: TextView
                get() = dialog.findViewById(android.R.id.message)!!
        }
    }
}
