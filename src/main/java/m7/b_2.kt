/*
 * Extends Material's alert dialog builder with short chainable methods that each forward to one
 * builder setter and return this, and f builds and shows the dialog. The Params held in a keep the
 * last value assigned and push it to the builder at once, so assigning a.f has the same effect as
 * calling setMessage. AlertDialog.f reaches the message view of a dialog that has been shown.
 */
package m7

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ListAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * com.google.android.material.dialog.MaterialAlertDialogBuilder; a stands for the builder's
 * AlertController.AlertParams, whose f is the message, m the cancelable flag and n the dismiss listener.
 */
open class b_2(context: Context, overrideThemeResId: Int) : MaterialAlertDialogBuilder(context, overrideThemeResId) {
    val a = Params()

    /**
     * Inner, so each setter below reaches the enclosing builder; reading a property gives the
     * value last assigned here, not one set on the builder directly.
     */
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

    fun h(messageId: Int): b_2 {
        setMessage(messageId)
        return this
    }

    fun k(textId: Int, listener: DialogInterface.OnClickListener?): b_2 {
        setPositiveButton(textId, listener)
        return this
    }

    fun n(titleId: Int): b_2 {
        setTitle(titleId)
        return this
    }

    fun o(view: View?): b_2 {
        setView(view)
        return this
    }

    fun m(title: CharSequence?): b_2 {
        setTitle(title)
        return this
    }

    /**
     * Overridden only to narrow the return type to b_2, so chains through g or setAdapter keep the
     * subclass.
     */
    override fun setAdapter(adapter: ListAdapter?, listener: DialogInterface.OnClickListener?): b_2 {
        super.setAdapter(adapter, listener)
        return this
    }

    fun g(adapter: ListAdapter?, listener: DialogInterface.OnClickListener?): b_2 {
        setAdapter(adapter, listener)
        return this
    }

    fun l(text: CharSequence?, listener: DialogInterface.OnClickListener?): b_2 {
        setPositiveButton(text, listener)
        return this
    }

    fun i(textId: Int, listener: DialogInterface.OnClickListener?): b_2 {
        setNegativeButton(textId, listener)
        return this
    }

    fun f(): AlertDialog = show()
}

/** The shown dialog's AlertController; its i_3 is the message view. */
class AlertControllerViews(private val dialog: AlertDialog) {
    /**
     * The message view is installed when the dialog is created, so reading this before f or show
     * has run finds null and the !! throws.
     */
    val i_3: TextView
        get() = dialog.findViewById(android.R.id.message)!!
}

val AlertDialog.f: AlertControllerViews
    get() = AlertControllerViews(this)

/** The same builder under its readable name. */
typealias AlertDialogBuilder = b_2
