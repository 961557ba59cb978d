package ui.callbacks

import android.widget.EditText

/** A password field with a show/hide toggle: the field itself, and the toggle's look redrawn after a change. */
interface PasswordFieldHolder {
    val passwordField: EditText?
    fun refreshState()
}
