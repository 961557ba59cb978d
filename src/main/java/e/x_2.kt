package e

import android.content.res.Resources

/** The dark-mode test of SystemBarStyle.light: light bars never have dark content. */
object x_2 {
    @JvmField
    val a: (Resources) -> Boolean = { false }
}
