package j

import androidx.appcompat.app.ActionBar

/**
 * androidx.appcompat.app.ActionBar; f is hide, x show, u/v setTitle (resource / text), n
 * setDisplayHomeAsUpEnabled, o setHomeAsUpIndicator (resource) and q shows the title
 * (setDisplayShowTitleEnabled(true), the step the sign-up screen takes at the same place).
 */
class a_2(val bar: ActionBar) {
    fun f() = bar.hide()

    fun x() = bar.show()

    fun u(resId: Int) = bar.setTitle(resId)

    fun v(title: CharSequence?) = bar.setTitle(title)

    fun n(showHomeAsUp: Boolean) = bar.setDisplayHomeAsUpEnabled(showHomeAsUp)

    fun o(resId: Int) = bar.setHomeAsUpIndicator(resId)

    fun q() = bar.setDisplayShowTitleEnabled(true)
}
