package com.onesignal

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

/**
 * The name the code gives androidx.navigation's navOptions { } builder function; navOptions hands
 * on to it.
 */
object FragmentResultHelper {
    fun navOptions(optionsBuilder: (NavOptionsBuilder) -> Unit): NavOptions =
        androidx.navigation.navOptions { optionsBuilder(this) }
}
