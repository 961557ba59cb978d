package e

import android.content.res.Resources

/** The dark-mode test of SystemBarStyle.dark: dark bars always have dark content. */
object w_2 {
    @JvmField
    val a: (Resources) -> Boolean = { true }
}
