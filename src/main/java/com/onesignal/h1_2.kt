/*
 * Stateless static forwarders: each companion method hands its arguments straight to one library
 * call, and JvmStatic lets Java call them on h1_2 itself.
 */
package com.onesignal

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import com.google.common.base.Preconditions
import kotlin.math.roundToInt

/**
 * Merged helpers: z is kotlin.math.roundToInt, h is Guava's Preconditions.checkArgument, w is
 * androidx.navigation's navOptions builder.
 */
open class h1_2 {
    companion object {
        @JvmStatic
        fun z(value: Float): Int = value.roundToInt()

        @JvmStatic
        fun h(expression: Boolean, template: String, vararg args: Any?) {
            // Fails with IllegalArgumentException when expression is false; the spread passes args
            // on as varargs, not as one array element.
            Preconditions.checkArgument(expression, template, *args)
        }

        @JvmStatic
        fun w(optionsBuilder: (NavOptionsBuilder) -> Any?): NavOptions = navOptions { optionsBuilder(this) }
    }
}
