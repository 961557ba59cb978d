package j

import androidx.appcompat.app.ActionBar

/** androidx.appcompat.app.ActionBar; f is hide. */
class a_2(val bar: ActionBar) {
    fun f() = bar.hide()
}
