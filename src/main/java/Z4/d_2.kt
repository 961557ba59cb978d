/*
 * RxJava's argument checks: m throws NullPointerException with the message on null; p(0, "size")
 * throws IllegalArgumentException.
 */
package Z4

import io.reactivex.internal.functions.ObjectHelper

/** io.reactivex.internal.functions.ObjectHelper; m is requireNonNull, p verifyPositive. */
object d_2 {
    @JvmStatic
    fun <T> m(value: T, message: String): T = ObjectHelper.requireNonNull(value, message)

    @JvmStatic
    fun p(value: Int, paramName: String): Int = ObjectHelper.verifyPositive(value, paramName)
}
